/*
 * Runnable that AppForegroundTracker posts when its first activity starts. When the delay expires,
 * it calls onAppForeground.
 */
package apps.arcapps.cleaner.utils;

class AppForegroundRunnable implements Runnable {

    final AppForegroundTracker tracker;

    AppForegroundRunnable(AppForegroundTracker appForegroundTracker) {
        this.tracker = appForegroundTracker;
    }

    @Override
    public void run() {
        tracker.onAppForeground();
    }
}
