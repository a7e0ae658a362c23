/*
 * Starts the preinstalled-apps load by converting repository items, showing their count, and
 * passing them to AppSizeLoader with a PreInstalledLoadCallback that fills the list.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import apps.arcapps.cleaner.data.repo.AppsCallbacks.AppsCallback;
import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.feature.appmanager.AppSizeLoader;

import java.util.List;

class PreInstalledLoadListener implements AppsCallback {
    final PreInstalledFragment fragment;

    PreInstalledLoadListener(PreInstalledFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<apps.arcapps.cleaner.data.repo.AppItem> list) {
        List<AppItem> items = AppItem.fromRepoList(list, fragment.packageManager);
        // The count is taken from the repository list before conversion, not from items.
        fragment.setAppCount(list.size());
        new AppSizeLoader().loadSizes(items, fragment.packageManager, new PreInstalledLoadCallback(this));
    }

}
