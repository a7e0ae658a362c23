/*
 * Background half of an app-list load. It gathers running apps with RunningAppLoader, then hands
 * them to the handler's thread through DeliverAppListTask, which reads the manager and listener
 * held here.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.content.Context;
import android.os.Handler;

import java.util.List;

class LoadAppListTask implements Runnable {
    final AppListManager owner;
    final Context context;
    final Handler handler;
    final AppListManager.AppListListener listener;

    LoadAppListTask(AppListManager appListManager, Context context, Handler handler, AppListManager.AppListListener appListListener) {
        this.owner = appListManager;
        this.context = context;
        this.handler = handler;
        this.listener = appListListener;
    }

    @Override
    public void run() {
        List loadRunningApps = RunningAppLoader.loadRunningApps(this.context.getApplicationContext());
        // Set by shutdownNow in AppListManager.cancelLoad. Returning here drops a cancelled load's
        // result, and Thread.interrupted also clears the flag.
        if (Thread.interrupted()) {
            return;
        }
        this.handler.post(new DeliverAppListTask(this, loadRunningApps));
    }
}
