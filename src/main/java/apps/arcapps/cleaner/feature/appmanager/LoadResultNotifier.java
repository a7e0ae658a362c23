/*
 * Runs on the Handler's thread after a batch size load and gives the listener a new list copied
 * from the results queued so far.
 */
package apps.arcapps.cleaner.feature.appmanager;

import java.util.ArrayList;

class LoadResultNotifier implements Runnable {
    final AppSizeLoader.SizeLoadTask task;

    LoadResultNotifier(AppSizeLoader.SizeLoadTask sizeLoadTask) {
        this.task = sizeLoadTask;
    }

    public void run() {
        if (task.listener != null)
            task.listener.onSizesLoaded(new ArrayList<>(task.results));
    }
}
