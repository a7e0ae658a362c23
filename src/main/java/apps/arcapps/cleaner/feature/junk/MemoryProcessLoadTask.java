/*
 * Loads running processes for the memory-boost section. A normal result goes to
 * activity.scanRunningProcesses. On cancellation, the processes are added directly to the
 * MEMORY_BOOST group as children of size 0, and that group is marked loaded and checked. Adapter
 * group 2 then stops loading, and the activity checks whether loading has finished.
 */
package apps.arcapps.cleaner.feature.junk;

import android.content.Context;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.junk.model.JunkChildItem;
import apps.arcapps.cleaner.feature.junk.model.JunkGroupItem;
import apps.arcapps.cleaner.feature.memory.LoadAppsTask;
import apps.arcapps.cleaner.feature.memory.ProcessInfo;

import java.util.ArrayList;

class MemoryProcessLoadTask extends LoadAppsTask {
    final JunkActivity activity;

    MemoryProcessLoadTask(JunkActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCancelledResult(Object result) {
        ArrayList<ProcessInfo> processes = (ArrayList) result;
        // -1 means no MEMORY_BOOST group was found; if several exist, each gets the children but
        // only the last one is marked loaded.
        int memoryGroupIndex = -1;
        if (activity.groupItems != null) {
            int groupIndex = 0;
            while (groupIndex < activity.groupItems.size()) {
                int foundIndex = memoryGroupIndex;
                if (activity.groupItems.get(groupIndex).sectionType == JunkGroupItem.SectionType.MEMORY_BOOST) {
                    int processIndex = 0;
                    // A null result adds no children, but the group is still marked loaded below.
                    while ((processes != null) && (processIndex < processes.size())) {
                        JunkChildItem child = new JunkChildItem();
                        child.processInfo = processes.get(processIndex);
                        child.size = 0L;
                        activity.groupItems.get(groupIndex).children.add(child);
                        processIndex++;
                    }
                    foundIndex = groupIndex;
                }
                groupIndex++;
                memoryGroupIndex = foundIndex;
            }
        }
        if (memoryGroupIndex != -1) {
            activity.groupItems.get(memoryGroupIndex).loading = false;
            activity.groupItems.get(memoryGroupIndex).checked = true;
            activity.groupItems.get(memoryGroupIndex).title = activity.getString(R.string.junk_loading_section_memory_boost);
        }
        // Group 2 is cleared even when no MEMORY_BOOST group was found.
        activity.multiAdapter.getGroup(2).isLoading = false;
        activity.multiAdapter.notifyDataSetChanged();
        activity.finishLoadingIfReady();
    }

    @Override
    protected void onPostResult(Object result) {
        ArrayList processes = (ArrayList) result;
        activity.scanRunningProcesses(processes);
    }
}
