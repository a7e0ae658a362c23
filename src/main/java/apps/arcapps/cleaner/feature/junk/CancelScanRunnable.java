/*
 * Wraps JunkActivity.cancelScan in a Runnable so it can run later.
 */
package apps.arcapps.cleaner.feature.junk;

class CancelScanRunnable implements Runnable {

	final JunkActivity activity;

	CancelScanRunnable(final JunkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.cancelScan();
	}

}
