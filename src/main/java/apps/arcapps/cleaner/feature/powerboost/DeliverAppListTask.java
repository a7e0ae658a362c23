/*
 * Runs on the handler's thread after a load. It stores a new ArrayList copy of the loaded list in
 * the manager, then passes the original list to the listener.
 */
package apps.arcapps.cleaner.feature.powerboost;

import java.util.ArrayList;
import java.util.List;

class DeliverAppListTask implements Runnable {
    final LoadAppListTask task;
    final List apps;

    DeliverAppListTask(LoadAppListTask loadAppListTask, List list) {
        this.task = loadAppListTask;
        this.apps = list;
    }

    @Override
    public void run() {
        this.task.owner.apps = new ArrayList(this.apps);
        this.task.listener.onAppsLoaded(this.apps);
    }
}
