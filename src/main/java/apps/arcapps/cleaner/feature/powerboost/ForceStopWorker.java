/*
 * Runnable that walks the app list on a background thread, opening the system app-details settings
 * screen for each package and pausing before the next. For each app it first posts the stopped
 * notice to the main thread, then waits up to three seconds for signal() plus a fixed second. An
 * interrupt seen between apps ends the run with a stopped notice, and one thrown during a wait
 * ends it with an interrupted notice. Otherwise a completed notice follows the last app.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class ForceStopWorker implements Runnable {
    /**
     * The handler uses the main looper so every listener callback runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AppItem> apps;
    private final Context context;
    ForceStopListener listener;
    /**
     * volatile because other threads read isRunning while run writes it.
     */
    private volatile boolean running;

    private CountDownLatch latch;

    ForceStopWorker(List<AppItem> apps, Context context, ForceStopListener listener) {
        this.context = context.getApplicationContext();
        this.apps = apps;
        this.listener = listener;
    }

    public void signal() {
        latch.countDown();
    }

    @Override
    public void run() {
        running = true;

        for (AppItem app: apps) {
            handler.post(new NotifyAppStoppedRunnable(this, app));
            try {
                forceStopApp(app);
                boolean interrupted;
                if (Thread.interrupted()) {
                    // With the listener dropped, the posted stopped notice finds it null and
                    // reports nothing.
                    listener = null;
                    interrupted = true;
                    running = false;
                } else {
                    interrupted = false;
                }
                if (interrupted) {
                    handler.post(new NotifyStoppedRunnable(this));
                    return;
                }
            } catch (InterruptedException e) {
                running = false;
                handler.post(new NotifyInterruptedRunnable(this));
                return;
            }
        }

        handler.post(new NotifyCompletedRunnable(this));
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    private void forceStopApp(AppItem appItem) throws InterruptedException {
        // A fresh latch for each app means signal only shortens the wait for the current app.
        latch = new CountDownLatch(1);

        String packageName = appItem.getPackageName();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        context.startActivity(intent);
        // The timeout result is ignored. Without a signal, each app takes about four seconds:
        // three waiting plus one sleeping.
        latch.await(3, TimeUnit.SECONDS);
        Thread.sleep(1000);
    }

};
