/*
 * Runnable that AppForegroundTracker posts once its last started activity stops. When the delay
 * expires, it calls onAppBackground.
 */
package apps.arcapps.cleaner.utils;

class AppBackgroundRunnable implements Runnable {

    final AppForegroundTracker tracker;

    AppBackgroundRunnable(AppForegroundTracker appForegroundTracker) {
        this.tracker = appForegroundTracker;
    }

    @Override
    public void run() {
        tracker.onAppBackground();
    }
}
