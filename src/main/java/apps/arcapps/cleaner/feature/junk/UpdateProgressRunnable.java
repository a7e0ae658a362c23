package apps.arcapps.cleaner.feature.junk;

import apps.arcapps.cleaner.feature.junk.model.CacheGroupSectionItem;
import apps.arcapps.cleaner.feature.junk.model.JunkItem;

class UpdateProgressRunnable implements Runnable {
	final SystemSizeCallback      screen;
	final JunkItem item;

	UpdateProgressRunnable(SystemSizeCallback callback, JunkItem junkItem) {
		screen = callback;
		item = junkItem;
	}

	public void run() {
		// Posted per scanned item, so progress, the running label and the cache total advance
		// together.
		screen.activity.mProgressBar.setProgress(screen.activity.counter);
		screen.activity.mRunningText.setText(item.title);
		CacheGroupSectionItem cacheGroupSectionItem =
			screen.activity.multiAdapter.getGroup(0);
		// The cache total sums item sizes; two items of 100 and 250 bytes leave 350 bytes added.
		cacheGroupSectionItem.cacheSize = cacheGroupSectionItem.cacheSize + item.size;
		screen.activity.updateCleanedSize(item.size);
		screen.activity.multiAdapter.notifyDataSetChanged();
	}
}
