package apps.arcapps.cleaner.feature.powerboost;

/**
 * Delayed task that starts the shared force-stop run, passing the activity as the context.
 */
class StartForceStopRunnable implements Runnable {
    final PowerBoostCleanActivity activity;

    StartForceStopRunnable(PowerBoostCleanActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.forceStopManager.start(activity);
    }
}
