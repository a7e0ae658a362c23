/*
 * A Runnable that, when run, calls removeAnimationView on the PowerBoostCleanActivity it was
 * given.
 */
package apps.arcapps.cleaner.feature.powerboost;

class CleanActivityRunnable implements Runnable {
    final PowerBoostCleanActivity activity;

    CleanActivityRunnable(PowerBoostCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.removeAnimationView();
    }
}
