/*
 * Main-thread task that reports completion, then clears the worker's listener so no later notice
 * reaches it.
 */
package apps.arcapps.cleaner.feature.powerboost;

class NotifyCompletedRunnable implements Runnable {
    final ForceStopWorker worker;

    NotifyCompletedRunnable(ForceStopWorker worker) {
        this.worker = worker;
    }

    @Override public void run() {
        worker.listener.onFinished();
        worker.listener = null;
    }
};
