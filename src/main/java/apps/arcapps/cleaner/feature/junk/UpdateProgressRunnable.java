/*
 * Applies one scanned JunkItem to the activity's screen. It sets the progress bar to the
 * activity's counter and shows the item's title. It adds the item's size to the first section of
 * multiAdapter and to the cleaned-size total, then refreshes that adapter.
 */
package apps.arcapps.cleaner.feature.junk;

import apps.arcapps.cleaner.feature.junk.model.CacheGroupSectionItem;
import apps.arcapps.cleaner.feature.junk.model.JunkItem;

class UpdateProgressRunnable implements Runnable {
	final SystemSizeCallback sizeCallback;
	final JunkItem item;

	UpdateProgressRunnable(SystemSizeCallback callback, JunkItem junkItem) {
		sizeCallback = callback;
		item = junkItem;
	}

	public void run() {
		sizeCallback.activity.mProgressBar.setProgress(sizeCallback.activity.counter);
		sizeCallback.activity.mRunningText.setText(item.title);
		CacheGroupSectionItem cacheGroupSectionItem =
			sizeCallback.activity.multiAdapter.getGroup(0);
		cacheGroupSectionItem.cacheSize = cacheGroupSectionItem.cacheSize + item.size;
		sizeCallback.activity.updateCleanedSize(item.size);
		sizeCallback.activity.multiAdapter.notifyDataSetChanged();
	}
}
