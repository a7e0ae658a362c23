/*
 * Counts started activities and turns the 0→1 and 1→0 transitions into onAppForeground and
 * onAppBackground calls. Each call is delayed 1500 ms through the two runnables posted on a
 * main-looper Handler. Every transition cancels the pending opposite runnable, so an activity
 * starting within 1500 ms of the last stop suppresses the background call. Events arrive only
 * after the tracker is registered as the Application's activity lifecycle callbacks.
 */
package apps.arcapps.cleaner.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of started activities not yet stopped. Correct counts depend on every start being
     * paired with a stop.
     */
    private int startedCount = 0;
    private Runnable foregroundRunnable = new AppForegroundRunnable(this);
    private Runnable backgroundRunnable = new AppBackgroundRunnable(this);
    /**
     * Bound to the main looper, so both runnables run on the UI thread whichever thread built the
     * tracker.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Called when the application is brought to the foreground
     */
    protected void onAppForeground() {
        throw null;
    }

    /**
     * Called when the application is backgrounded
     */
    protected void onAppBackground() {
        throw null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // ignore
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // ignore
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // ignore
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // ignore
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // ignore
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount += 1;
        if (startedCount == 1) {
            handler.removeCallbacks(backgroundRunnable);
            handler.postDelayed(foregroundRunnable, 1500);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount -= 1;
        if (startedCount == 0) {
            handler.removeCallbacks(foregroundRunnable);
            handler.postDelayed(backgroundRunnable, 1500);
        }
    }
}
