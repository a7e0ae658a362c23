package apps.arcapps.cleaner.feature.junk;

import android.content.Context;

import apps.arcapps.cleaner.feature.junk.model.JunkChildItem;
import apps.arcapps.cleaner.feature.junk.model.JunkGroupItem;
import apps.arcapps.cleaner.feature.junk.model.JunkItem;
import apps.arcapps.cleaner.log.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Turns the scan result into cache junk children, adds a summary group, and fills the CACHE_JUNK
 * section.
 */
class CacheJunkResultTask extends JunkFileScanTask {
    final JunkActivity activity;

    CacheJunkResultTask(JunkActivity paramJunkActivity, Context paramContext, Map paramMap) {
        super(paramContext, paramMap);
        activity = paramJunkActivity;
    }

    @Override
    protected void onPostResult(List<JunkChildItem> paramObject) {
        List localList = (List) paramObject;
        AppLog.debug("JunkActivity", "getFileCache post execute size: %d", localList.size());
        // A stopped scan discards the result.
        if (activity.cancelled) {
            return;
        }
        ArrayList localArrayList = new ArrayList();
        Map<String, JunkItem> localMap = activity.cacheInfos;
        JunkChildItem localJunkChildItem1 = null;
        JunkChildItem localJunkChildItem2 = null;
        if (localMap != null) {
            localJunkChildItem2 = localJunkChildItem1;
            if (localMap.size() > 0) {
                localJunkChildItem2 = new JunkChildItem();
                Iterator<String> localIterator = localMap.keySet().iterator();
                JunkItem localJunkItem;
                while (localIterator.hasNext()) {
                    localJunkItem = localMap.get(localIterator.next());
                    // Only apps with at least 25000 bytes of cache are listed.
                    if (localJunkItem.size >= 25000L) {
                        localJunkChildItem2.items.add(localJunkItem);
                    }
                }
            }
        }
        // A null or empty cacheInfos gives an empty header, which the size check below drops.
        if (localJunkChildItem2 == null) {
            localJunkChildItem2 = new JunkChildItem();
        }
        localJunkChildItem2.header = true;
        localJunkChildItem2.path = activity.getString(2131689752);
        localJunkChildItem2.icon = activity.getResources().getDrawable(2131623982);
        localJunkChildItem2.expanded = true;
        for (JunkItem localJunkItem : localJunkChildItem2.items) {
            localJunkChildItem2.size += localJunkItem.size;
        }
        // The header is kept only when the total is above 25000; exactly 25000 is dropped.
        if (localJunkChildItem2.size > 25000L) {
            localJunkChildItem1 = localJunkChildItem2;
        }
        if (localJunkChildItem1 != null) {
            localArrayList.add(localJunkChildItem1);
        }
        localArrayList.addAll(localList);
        long l1 = 0L;
        Iterator localIterator2 = localArrayList.iterator();
        while (localIterator2.hasNext()) {
            JunkChildItem localJunkChildItem3 = (JunkChildItem) localIterator2.next();
            l1 += localJunkChildItem3.size;
        }
        long l2 = System.currentTimeMillis() - activity.startTime;
        // The loading state is shown at least 3 seconds from start: after 1200 ms the clear is
        // delayed 1800 ms.
        long l3 = TimeUnit.SECONDS.toMillis(3L);
        if (l2 < l3) {
            activity.delayHandler.postDelayed(new CacheGroupClearRunnable(this), l3 - l2);
        } else {
            activity.multiAdapter.getGroup(0).isLoading = false;
            activity.multiAdapter.notifyDataSetChanged();
        }

        Iterator localIterator1 = activity.groupItems.iterator();
        while (localIterator1.hasNext()) {
            JunkGroupItem localJunkGroupItem = (JunkGroupItem) localIterator1.next();
            if (localJunkGroupItem.sectionType == JunkGroupItem.SectionType.CACHE_JUNK) {
                localJunkGroupItem.title = activity.getString(2131689746);
                localJunkGroupItem.size = l1;
                localJunkGroupItem.checked = true;
                localJunkGroupItem.expanded = false;
                localJunkGroupItem.children.addAll(localArrayList);
            }
        }
        activity.handler.post(new CacheRefreshRunnable(this));
    }
}
