package apps.arcapps.cleaner.data.repo;

import apps.arcapps.cleaner.data.database.AppDatabase;

import java.util.List;

/**
 * Loads USER apps in the background, delivering them on the main thread.
 */
class UserLoader extends AppRepository.AsyncLoader {

    final AppRepository repository;

    UserLoader(AppRepository repository, AppsCallbacks.AppsCallback callback) {
        repository.super(callback);
        this.repository = repository;
    }

    @Override
    protected List<AppItem> loadApps() {
        return ((AppDatabase) repository.database).queryByGroup(AppGroup.USER);
    }
}
