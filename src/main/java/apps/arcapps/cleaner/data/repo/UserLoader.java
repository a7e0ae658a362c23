/*
 * Loader returning only USER-group apps, built by AppRepository.loadUser.
 */
package apps.arcapps.cleaner.data.repo;

import java.util.List;

class UserLoader extends AppRepository.AsyncLoader {

    final AppRepository repository;

    UserLoader(AppRepository repository, AppsCallbacks.AppsCallback callback) {
        // Binds the inner AsyncLoader to this repository.
        repository.super(callback);
        this.repository = repository;
    }

    @Override
    protected List<AppItem> loadApps() {
        return repository.database.queryByGroup(AppGroup.USER);
    }
}
