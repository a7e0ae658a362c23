package apps.arcapps.cleaner.feature.memory;

import android.content.Context;

import java.util.ArrayList;

/**
 * Loads the apps for the memory screen, then has the activity measure their memory.
 */
class ProcessLoaderTask extends LoadAppsTask {
    final MemoryActivity activity;

    ProcessLoaderTask(MemoryActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onPostResult(Object result) {
        // The cast relies on LoadAppsTask producing an ArrayList of ProcessInfo; anything else
        // throws ClassCastException here.
        activity.loadProcessMemory((ArrayList<ProcessInfo>) result);
    }
}
