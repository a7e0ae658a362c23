package apps.arcapps.cleaner.feature.appmanager.fragment;

import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.feature.appmanager.AppSizeLoader.SizeLoadListener;

/**
 * Size callback for an updated app; it replaces the existing adapter item with one that carries
 * the new size.
 */
class UpdateAppProgressCallback implements SizeLoadListener {
    final InstalledAppListener owner;
    final AppItem app;

    UpdateAppProgressCallback(InstalledAppListener owner, AppItem app) {
        this.owner = owner;
        this.app = app;
    }

    @Override
    public void onSizeLoaded(String packageName, long timestamp) {
        owner.fragment.adapter.updateItem(AppItem.withSize(app, timestamp));
    }

}
