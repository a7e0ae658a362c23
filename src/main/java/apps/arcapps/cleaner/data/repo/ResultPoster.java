/*
 * Runs on the main thread through the loader's Handler and hands the loaded list to the loader's
 * callback.
 */
package apps.arcapps.cleaner.data.repo;

import java.util.List;

class ResultPoster implements Runnable {

    final AppRepository.AsyncLoader loader;
    final List<AppItem> apps;

    ResultPoster(AppRepository.AsyncLoader loader, List<AppItem> apps) {
        this.loader = loader;
        this.apps = apps;
    }

    @Override
    public void run() {
        AppsCallbacks.AppsCallback callback = loader.callback;
        // A null callback means the result is dropped without error.
        if (callback != null) {
            callback.onLoaded(apps);
        }
    }
}
