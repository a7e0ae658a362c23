/*
 * Acts on a permission answer: recreates JunkActivity when granted, finishes it when denied.
 */
package apps.arcapps.cleaner.feature.junk;

class RecreateOrFinishCallback implements PermissionResultListener {

	final JunkActivity activity;

	RecreateOrFinishCallback(final JunkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(final boolean granted) {
		if (granted) {
			this.activity.recreate();
		} else {
			this.activity.finish();
		}
	}

}
