/*
 * Main-thread task that reports one app to the worker's current listener. The worker posts it
 * before handling that app.
 */
package apps.arcapps.cleaner.feature.powerboost;

class NotifyAppStoppedRunnable implements Runnable {
    final ForceStopWorker worker;
    final AppItem app;

    NotifyAppStoppedRunnable(ForceStopWorker worker, AppItem app) {
        this.worker = worker;
        this.app = app;
    }

    @Override public void run() {
        worker.listener.onAppStopped(app);
    }
};
