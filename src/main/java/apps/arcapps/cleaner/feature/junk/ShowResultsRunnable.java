/*
 * Wraps JunkActivity.showResults in a Runnable so it can run later.
 */
package apps.arcapps.cleaner.feature.junk;

class ShowResultsRunnable implements Runnable {

	final JunkActivity activity;

	ShowResultsRunnable(final JunkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.showResults();
	}

}
