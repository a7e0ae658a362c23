package apps.arcapps.cleaner.feature.powerboost;

/**
 * Posted when the worker sees its thread's interrupt flag.
 */
class NotifyStoppedRunnable implements Runnable {
    final ForceStopWorker worker;

    NotifyStoppedRunnable(ForceStopWorker worker) {
        this.worker = worker;
    }

    @Override public void run() {
        // The worker drops its listener before posting this when interrupted
        if (worker.listener != null) {
            worker.listener.onInterrupted();
        }
    }
};
