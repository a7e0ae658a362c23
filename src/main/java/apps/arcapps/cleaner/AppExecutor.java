package apps.arcapps.cleaner;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads, the main-thread handler and the shared timer of the app.
 */
public final class AppExecutor {
    /**
     * A cached pool has no thread limit: each task gets an idle thread or a new one, and threads
     * idle for 60 seconds end.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static Handler mainHandler;
    private static Timer timer;

    private AppExecutor() {
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Synchronized so that racing first calls still create only one handler.
     */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static synchronized Timer getTimer() {
        if (timer == null) {
            // A daemon thread: on its own it does not keep the JVM running.
            timer = new Timer(true);
        }
        return timer;
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }
}
