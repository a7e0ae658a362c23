/*
 * Main-thread task that passes an interrupted wait to the worker's current listener.
 */
package apps.arcapps.cleaner.feature.powerboost;

class NotifyInterruptedRunnable implements Runnable {
    final ForceStopWorker worker;

    NotifyInterruptedRunnable(ForceStopWorker worker) {
        this.worker = worker;
    }

    @Override public void run() {
        worker.listener.onInterrupted();
    }
};
