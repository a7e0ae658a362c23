/*
 * Closes JunkActivity whenever the popup dialog reports its result.
 */
package apps.arcapps.cleaner.feature.junk;

import apps.arcapps.cleaner.feature.popup.PopupDialogs;

class PopupDismissCallback implements PopupDialogs.ResultCallback {

	final JunkActivity activity;

	PopupDismissCallback(final JunkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult() {
		this.activity.finish();
	}

}
