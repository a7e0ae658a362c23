/*
 * Loads the running-app list off the main thread and keeps the last delivered copy for selection
 * tracking. loadApps cancels any earlier load, runs a LoadAppListTask on a fresh single-thread
 * executor, and that task posts a DeliverAppListTask to the caller's handler, which replaces apps
 * and calls the listener. setAppChecked and getSelectedApps then read and change that stored list.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class AppListManager {
    private ExecutorService executor;
    /**
     * Replaced as a whole by DeliverAppListTask on the handler's thread. It starts empty, so
     * selection calls made before the first delivery find nothing.
     */
    List<AppItem> apps = new ArrayList();

    public interface AppListListener {
        void onAppsLoaded(List<AppItem> appItems);
    }

    /**
     * shutdownNow interrupts the running task, so a load interrupted before LoadAppListTask checks
     * Thread.interrupted posts no result.
     */
    public void cancelLoad() {
        ExecutorService execService = this.executor;
        if (execService != null && !execService.isTerminated()) {
            this.executor.shutdownNow();
        }
    }

    public void loadApps(Context context, Handler handler, AppListListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        cancelLoad();
        this.executor = Executors.newSingleThreadExecutor();
        this.executor.submit(new LoadAppListTask(this, context, handler, listener));
        // shutdown lets the submitted task finish but accepts no more tasks, so this executor ends
        // after its one load.
        this.executor.shutdown();
    }

    public void setAppChecked(AppItem appItem, boolean selected) {
        for (int i = 0; i < this.apps.size(); i++) {
            // Matched by equals, and only the first match is changed.
            if (this.apps.get(i).equals(appItem)) {
                this.apps.get(i).setSelected(selected);
                return;
            }
        }
    }

    public List<AppItem> getSelectedApps() {
        ArrayList selectedApps = new ArrayList();
        for (AppItem appItem : this.apps) {
            if (appItem.isSelected()) {
                selectedApps.add(appItem);
            }
        }
        return selectedApps;
    }
}
