package apps.arcapps.cleaner.feature.junk;

import android.content.Context;

import apps.arcapps.cleaner.feature.junk.model.JunkChildItem;
import apps.arcapps.cleaner.feature.junk.model.JunkGroupItem;
import apps.arcapps.cleaner.feature.memory.LoadAppsTask;
import apps.arcapps.cleaner.feature.memory.ProcessInfo;

import java.util.ArrayList;

/**
 * Loads running processes; a cancelled load still fills the memory section.
 */
class MemoryProcessLoadTask extends LoadAppsTask {
    final JunkActivity activity;

    MemoryProcessLoadTask(JunkActivity paramJunkActivity, Context paramContext) {
        super(paramContext);
        activity = paramJunkActivity;
    }

    @Override
    protected void onCancelledResult(Object paramObject) {
        ArrayList<ProcessInfo> localArrayList = (ArrayList) paramObject;
        ArrayList localArrayList1 = new ArrayList();
        JunkGroupItem.SectionType localSectionType = JunkGroupItem.SectionType.MEMORY_BOOST;
        // Holds the index of the last MEMORY_BOOST group, or -1 if none.
        int i = -1;
        if (activity.groupItems != null) {
            int j = 0;
            while (j < activity.groupItems.size()) {
                int k = i;
                if (((JunkGroupItem) activity.groupItems.get(j)).sectionType == JunkGroupItem.SectionType.MEMORY_BOOST) {
                    int m = 0;
                    while ((localArrayList != null) && (m < localArrayList.size())) {
                        JunkChildItem localJunkChildItem = new JunkChildItem();
                        localJunkChildItem.processInfo = localArrayList.get(m);
                        // Sizes are 0 because a cancelled load has no measured memory.
                        localJunkChildItem.size = 0L;
                        ((JunkGroupItem) activity.groupItems.get(j)).children.add(localJunkChildItem);
                        m++;
                    }
                    k = j;
                }
                j++;
                i = k;
            }
        }
        if (i != -1) {
            ((JunkGroupItem) activity.groupItems.get(i)).expanded = false;
            ((JunkGroupItem) activity.groupItems.get(i)).checked = true;
            ((JunkGroupItem) activity.groupItems.get(i)).title = activity.getString(2131689747);
        }
        // The third adapter group is ended whether or not a section was found.
        activity.multiAdapter.getGroup(2).isLoading = false;
        activity.multiAdapter.notifyDataSetChanged();
        activity.finishLoadingIfReady();
    }

    @Override
    protected void onPostResult(Object paramObject) {
        ArrayList localArrayList = (ArrayList) paramObject;
        activity.scanRunningProcesses(localArrayList);
    }
}
