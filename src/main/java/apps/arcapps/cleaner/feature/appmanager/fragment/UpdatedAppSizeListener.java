/*
 * Receives a re-measured size for an updated user app and replaces its adapter row with the sized
 * item, calling the adapter directly without the posting or lifecycle checks
 * InsertedAppSizeListener uses.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.feature.appmanager.AppSizeLoader.SizeLoadListener;

class UpdatedAppSizeListener implements SizeLoadListener {
    final InstalledAppListener owner;
    final AppItem app;

    UpdatedAppSizeListener(InstalledAppListener owner, AppItem app) {
        this.owner = owner;
        this.app = app;
    }

    @Override
    public void onSizeLoaded(String packageName, long size) {
        owner.fragment.adapter.updateItem(AppItem.withSize(app, size));
    }

}
