/*
 * Builds the cache-junk section once the file scan finishes. onPostResult merges the cache entries
 * in activity.cacheInfos into one system-cache header, appends the scanned per-app children, sums
 * their sizes and writes the result into the CACHE_JUNK group. Adapter group 0 stops loading no
 * sooner than three seconds after activity.startTime. CacheRefreshRunnable is then posted so the
 * activity can check whether loading is complete. A cancelled activity skips all of this.
 */
package apps.arcapps.cleaner.feature.junk;

import android.content.Context;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.junk.model.JunkChildItem;
import apps.arcapps.cleaner.feature.junk.model.JunkGroupItem;
import apps.arcapps.cleaner.feature.junk.model.JunkItem;
import apps.arcapps.cleaner.log.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class CacheJunkResultTask extends JunkFileScanTask {
    final JunkActivity activity;

    CacheJunkResultTask(JunkActivity activity, Context context, Map junkItems) {
        super(context, junkItems);
        this.activity = activity;
    }

    @Override
    protected void onPostResult(List<JunkChildItem> scannedChildren) {
        AppLog.debug("JunkActivity", "getFileCache post execute size: %d", scannedChildren.size());
        // Returning here leaves group 0 loading and the CACHE_JUNK group unfilled.
        if (activity.cancelled) {
            return;
        }
        ArrayList children = new ArrayList();
        Map<String, JunkItem> cacheInfos = activity.cacheInfos;
        // A null or empty cacheInfos gives an empty header, which the size check below drops.
        JunkChildItem cacheHeader = new JunkChildItem();
        if (cacheInfos != null) {
            Iterator<String> keyIterator = cacheInfos.keySet().iterator();
            JunkItem junkItem;
            while (keyIterator.hasNext()) {
                junkItem = cacheInfos.get(keyIterator.next());
                // Only entries of at least 25000 bytes join the header, so an entry of 24999 bytes
                // is skipped.
                if (junkItem.size >= 25000L) {
                    cacheHeader.items.add(junkItem);
                }
            }
        }
        cacheHeader.header = true;
        cacheHeader.path = activity.getString(R.string.junk_system_cache);
        cacheHeader.icon = activity.getResources().getDrawable(R.mipmap.ic_junk_system_cache);
        cacheHeader.checked = true;
        for (JunkItem junkItem : cacheHeader.items) {
            cacheHeader.size += junkItem.size;
        }
        // The test is strictly greater than 25000, so a header holding one 25000-byte entry is
        // dropped while one of 25001 bytes is kept.
        if (cacheHeader.size > 25000L) {
            children.add(cacheHeader);
        }
        children.addAll(scannedChildren);
        // The total covers the header when it was kept, plus every scanned child.
        long totalSize = 0L;
        Iterator childIterator = children.iterator();
        while (childIterator.hasNext()) {
            JunkChildItem child = (JunkChildItem) childIterator.next();
            totalSize += child.size;
        }
        long elapsedTime = System.currentTimeMillis() - activity.startTime;
        long minimumTime = TimeUnit.SECONDS.toMillis(3L);
        // Keeps the spinner for three seconds in all: an elapsed time of 1200 ms posts the clear
        // after 1800 ms, and 3500 ms clears it at once.
        if (elapsedTime < minimumTime) {
            activity.delayHandler.postDelayed(new CacheGroupClearRunnable(this), minimumTime - elapsedTime);
        } else {
            activity.multiAdapter.getGroup(0).isLoading = false;
            activity.multiAdapter.notifyDataSetChanged();
        }

        Iterator groupIterator = activity.groupItems.iterator();
        while (groupIterator.hasNext()) {
            JunkGroupItem groupItem = (JunkGroupItem) groupIterator.next();
            // Every group of type CACHE_JUNK receives the same title, total and children.
            if (groupItem.sectionType == JunkGroupItem.SectionType.CACHE_JUNK) {
                groupItem.title = activity.getString(R.string.junk_loading_section_cache_junk);
                groupItem.size = totalSize;
                groupItem.checked = true;
                groupItem.loading = false;
                groupItem.children.addAll(children);
            }
        }
        activity.handler.post(new CacheRefreshRunnable(this));
    }
}
