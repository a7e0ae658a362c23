/*
 * Counts size reports against the activity's cacheInfos, posts a progress update for each, and
 * stores each reported size in its cacheInfos entry.
 */
package apps.arcapps.cleaner.feature.junk;

import apps.arcapps.cleaner.feature.junk.model.JunkItem;
import apps.arcapps.cleaner.log.AppLog;

class SystemSizeCallback implements JunkSizeListener {

	final JunkActivity activity;

	SystemSizeCallback(final JunkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSizeCalculated(final JunkItem junkItem) {
		AppLog.info("JunkActivity", "onGetSystemSize, item: %s", junkItem.packageName);

		// With three cacheInfos entries, the third report brings counter to 3, which resets it to
		// 0 and runs loadCacheInfo.
		this.activity.counter = this.activity.counter + 1;
		this.activity.uiHandler.post(new UpdateProgressRunnable(this, junkItem));

		// all items reported: reset the counter and reload
		if (this.activity.cacheInfos.size() == this.activity.counter) {
			this.activity.counter = 0;
			this.activity.loadCacheInfo();
		}
		// Runs after any reload; cacheInfos must hold an entry for junkItem.title.
		this.activity.cacheInfos.get(junkItem.title).size = junkItem.size;
	}

}
