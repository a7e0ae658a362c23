/*
 * Measures apps' installed size by calling PackageManager.getPackageSizeInfo through reflection
 * and hands the results back on the thread that asked. loadSizes starts one background
 * SizeLoadTask. The task fires one size query per item and collects sized or unsized copies in a
 * bounded queue. After every item has reported or three seconds pass, it posts a
 * LoadResultNotifier to the caller's Handler. loadPackageSize queries a single package without a
 * worker thread, and a loader instance can start its worker only once.
 */
package apps.arcapps.cleaner.feature.appmanager;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Handler;
import android.os.RemoteException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AppSizeLoader {

    /**
     * Set on the first non-empty loadSizes call; once started its state is no longer NEW, so any
     * later call throws.
     */
    private Thread worker;

    public void loadSizes(List<AppItem> data, PackageManager pm, SizeListCallback listener) {
        if (worker != null && Thread.State.NEW != worker.getState()) {
            throw new IllegalStateException("AppSizeLoader.getAllSizes() task already run!");
        }

        if (data.size() > 0) {
            // new Handler() binds to the calling thread's Looper, so the caller needs one, and the
            // listener later runs on that thread.
            worker = new Thread(new SizeLoadTask(data, pm, listener, new Handler()));
            worker.start();
        } else {
            // An empty list is answered at once on the calling thread with a new empty list,
            // without starting a thread.
            listener.onSizesLoaded(new ArrayList<>(data));
        }
    }

    static class SizeLoadTask implements Runnable {

        /**
         * Has one slot per item, and entries arrive in completion order, so the reported list can
         * be ordered differently from the input.
         */
        final ArrayBlockingQueue<AppItem> results;
        private final List<AppItem> items;
        private final PackageManager packageManager;
        private final Handler handler;
        SizeListCallback listener;

        public SizeLoadTask(List<AppItem> data, PackageManager pm, SizeListCallback listener, Handler handler) {
            this.packageManager = pm;
            this.listener = listener;
            this.handler = handler;
            this.items = Collections.unmodifiableList(data);
            this.results = new ArrayBlockingQueue<>(data.size());
        }

        public void run() {
            // Holds one count per item; an item counts down either in its observer or in the catch
            // below.
            final CountDownLatch countDownLatch = new CountDownLatch(items.size());

            for (int i = 0; i < items.size(); i++) {
                final AppItem currentItem = items.get(i);
                try {
                    // If the lookup or the call throws, the catch queues the item unchanged,
                    // without a size.
                    Method getPackageSizeInfo = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                    getPackageSizeInfo.invoke(packageManager, items.get(i).packageName, new IPackageStatsObserver.Stub() {
                        @Override
                        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
                            // Only code and data are summed, so codeSize 12 and dataSize 3 give
                            // 15; the succeeded flag is not checked.
                            results.offer(AppItem.withSize(currentItem, pStats.codeSize + pStats.dataSize));
                            countDownLatch.countDown();
                        }
                    });
                } catch (Exception ignored) {
                    results.offer(currentItem);
                    countDownLatch.countDown();
                }
            }

            try {
                //wait up to 3 seconds, then report whatever was collected
                countDownLatch.await(3, TimeUnit.SECONDS);
                // Runs after a timeout too, so the listener gets only what was queued when the
                // notifier copies the queue. An interrupt during await skips the post, and then
                // the listener is never called.
                handler.post(new LoadResultNotifier(this));
            } catch (InterruptedException ignore) {
            }
        }
    }

    public static void loadPackageSize(final PackageManager packageManager, final String packageName, final SizeLoadListener sizeLoadListener) {
        // Created on the calling thread, so the observer's result is posted back to that thread
        // through SizeReportTask.
        final Handler handler = new Handler();
        try {
            // If the reflective lookup or call throws, the exception is dropped and
            // sizeLoadListener is never called.
            Method getPackageSizeInfo = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            getPackageSizeInfo.invoke(packageManager, packageName, new PackageStatsObserver(packageName, sizeLoadListener) {
                @Override
                public void onGetStatsCompleted(final PackageStats pStats, boolean succeeded) throws RemoteException {
                    long size = pStats.codeSize + pStats.dataSize;
                    handler.post(new SizeReportTask(this, size));
                }
            });
        } catch (Exception ignore) {
        }
    }

    public interface SizeListCallback {
        void onSizesLoaded(List<AppItem> sizeList);
    }

    public interface SizeLoadListener {
        void onSizeLoaded(String packageName, final long size);
    }
}
