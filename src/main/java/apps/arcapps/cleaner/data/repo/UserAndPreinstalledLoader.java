/*
 * Loader that fetches USER and PREINSTALLED apps together in a single query.
 */
package apps.arcapps.cleaner.data.repo;

import java.util.List;

class UserAndPreinstalledLoader extends AppRepository.AsyncLoader {

    final AppRepository repository;

    UserAndPreinstalledLoader(AppRepository repository, AppsCallbacks.AppsCallback callback) {
        // Binds the inner AsyncLoader to this repository, as its constructor requires an enclosing
        // instance.
        repository.super(callback);
        this.repository = repository;
    }

    @Override
    protected List<AppItem> loadApps() {
        return repository.database.queryByGroups(AppGroup.USER, AppGroup.PREINSTALLED);
    }

}
