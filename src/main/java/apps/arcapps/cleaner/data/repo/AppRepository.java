/*
 * Single entry point over AppDatabase for reading app lists. The get methods query on the calling
 * thread. The load methods hand a loader to AppExecutor; when that loader runs, it queries and
 * posts a ResultPoster to the main looper, so the callback runs on the main thread. Listener
 * registration is passed straight to the database.
 */
package apps.arcapps.cleaner.data.repo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.data.database.AppDatabase;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * app repository
 */
public class AppRepository implements AppsCallbacks {

    /**
     * Package-private so the loader subclasses in this package can query it directly.
     */
    final AppDatabase database;
    private static AppRepository instance;

    private AppRepository(AppDatabase database) {
        Executors.newFixedThreadPool(2);
        this.database = database;
    }

    public List<AppItem> getUserAndPreinstalledApps() {
        return database.queryByGroups(AppGroup.USER, AppGroup.PREINSTALLED);
    }

    public List<AppItem> getUserApps() {
        return database.queryByGroup(AppGroup.USER);
    }

    public static AppRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    instance = new AppRepository(AppDatabase.getInstance(context));
                }
            }
        }
        return instance;
    }

    public void loadUserAndPreinstalled(AppsCallback callback) {
        AppExecutor.execute(new UserAndPreinstalledLoader(this, callback));
    }

    public void loadUser(AppsCallback callback) {
        AppExecutor.execute(new UserLoader(this, callback));
    }

    public void removeListener(AppListener listener) {
        database.removeListener(listener);
    }

    public List<AppItem> getSystemApps() {
        return database.queryByGroup(AppGroup.SYSTEM);
    }

    public void loadPreinstalled(AppsCallback callback) {
        AppExecutor.execute(new PreinstalledLoader(this, callback));
    }

    public void addListener(AppListener listener) {
        database.addListener(listener);
    }

    /**
     * Inner rather than static, so each subclass binds to a repository with
     * repository.super(callback). The Handler is tied to the main looper, so a loader may be built
     * on any thread.
     */
    abstract class AsyncLoader implements Runnable {

        final Handler handler = new Handler(Looper.getMainLooper());
        final AppsCallback callback;

        public AsyncLoader(AppsCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // The query runs on whatever thread executes run; only delivery moves to the main
            // thread.
            final List<AppItem> apps = loadApps();
            handler.post(new ResultPoster(this, apps));
        }

        protected abstract List<AppItem> loadApps();
    }

}
