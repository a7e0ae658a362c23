/*
 * Runnable for the splash screen that opens TopActivity and finishes the splash; it does nothing
 * when the splash is already finishing.
 */
package apps.arcapps.cleaner.ui;

class SplashLaunchTask implements Runnable {
    final SplashActivity activity;

    SplashLaunchTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.startActivity(TopActivity.newIntent(activity));
            activity.finish();
        }
    }
}
