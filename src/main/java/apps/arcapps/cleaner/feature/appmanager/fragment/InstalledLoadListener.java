/*
 * First step of loading installed apps: converts the repository list to view items, shows the
 * count at once, then hands the items to AppSizeLoader, whose InstalledLoadCallback fills the
 * list.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.feature.appmanager.AppSizeLoader;
import apps.arcapps.cleaner.data.repo.AppsCallbacks.AppsCallback;
import apps.arcapps.cleaner.log.AppLog;

import java.util.List;

class InstalledLoadListener implements AppsCallback {

    final InstalledFragment fragment;

    InstalledLoadListener(InstalledFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<apps.arcapps.cleaner.data.repo.AppItem> list) {
        AppLog.debug("InstalledFragment", "onLoadFinished size: %d", list.size());
        List<AppItem> items = AppItem.fromRepoList(list, fragment.packageManager);
        // The count comes from the converted list and is shown before sizes finish loading.
        fragment.setAppCount(items.size());
        new AppSizeLoader().loadSizes(items, fragment.packageManager, new InstalledLoadCallback(this));
    }

}
