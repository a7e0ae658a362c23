/*
 * Loader that fetches PREINSTALLED apps on its executing thread for delivery to its callback.
 */
package apps.arcapps.cleaner.data.repo;

import java.util.List;

class PreinstalledLoader extends AppRepository.AsyncLoader {

    final AppRepository repository;

    PreinstalledLoader(AppRepository repository, AppsCallbacks.AppsCallback callback) {
        // A qualified super call is needed because AsyncLoader is an inner class of AppRepository.
        repository.super(callback);
        this.repository = repository;
    }

    @Override
    protected List<AppItem> loadApps() {
        return repository.database.queryByGroup(AppGroup.PREINSTALLED);
    }
}
