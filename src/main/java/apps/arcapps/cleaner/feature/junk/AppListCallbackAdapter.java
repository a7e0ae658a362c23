/*
 * Sends both the refreshed app list and the first loaded app list from SystemInfoLoader to the
 * activity's addObsoleteApks, so either callback feeds the same obsolete-APK handling.
 */
package apps.arcapps.cleaner.feature.junk;

import java.util.List;

import apps.arcapps.cleaner.feature.appmanager.ApkItem;
import apps.arcapps.cleaner.utils.systeminfo.SystemInfoLoader;

class AppListCallbackAdapter implements SystemInfoLoader.AppListCallback {
    final JunkActivity activity;

    AppListCallbackAdapter(JunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppsRefreshed(List<ApkItem> apks)
    {
        activity.addObsoleteApks(apks);
    }

    @Override
    public void onAppsLoaded(List<ApkItem> apks)
    {
        activity.addObsoleteApks(apks);
    }
}
