/*
 * Process-wide coordinator that runs one ForceStopWorker at a time on a single-thread executor
 * over a copied app list. It fans the worker's callbacks out to the registered listeners through a
 * ListenerBroadcaster. Callers set the apps before calling start, and start does nothing while a
 * run is active. skipCurrentApp releases the worker's wait on the current app, and shutdown
 * interrupts the executor and forgets the worker.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ForceStopManager {
    private static ForceStopManager instance;

    ExecutorService executor;
    private List<AppItem> apps;
    private ForceStopWorker worker;

    /**
     * A concurrent queue lets listeners be added or removed while the broadcaster iterates over it
     * on the main thread.
     */
    ConcurrentLinkedQueue<ForceStopListener> listeners =
        new ConcurrentLinkedQueue<>();

    private ForceStopManager() {
    }

    public void skipCurrentApp() {
        if (isRunning()) {
            worker.signal();
        }
    }

    public void shutdown() {
        ExecutorService executor = this.executor;
        if (executor != null) {
            executor.shutdownNow();
        }
        worker = null;
    }

    public static ForceStopManager getInstance() {
        if (instance == null) {
            synchronized (ForceStopManager.class) {
                if (instance == null) {
                    instance = new ForceStopManager();
                }
            }
        }
        return instance;
    }

    public void removeListener(ForceStopListener listener) {
        listeners.remove(listener);
    }

    public boolean isRunning() {
        ForceStopWorker worker = this.worker;
        return worker != null && worker.isRunning();
    }

    public void setApps(List<AppItem> apps) {
        this.apps = new ArrayList<>(apps);
    }

    public void start(Context context) {
        if (isRunning()) return;
        executor = Executors.newSingleThreadExecutor();
        worker = new ForceStopWorker(apps, context, new ListenerBroadcaster(this));
        executor.submit(worker);
    }

    public void addListener(ForceStopListener listener) {
        // The contains check ignores a second registration of the same listener, so each listener
        // is notified once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

}
