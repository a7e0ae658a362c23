package apps.arcapps.cleaner.feature.junk;

import java.util.List;

import apps.arcapps.cleaner.feature.appmanager.ApkItem;
import apps.arcapps.cleaner.utils.systeminfo.SystemInfoLoader;

/**
 * Forwards both partial and final APK lists to the activity.
 */
class AppListCallbackAdapter implements SystemInfoLoader.AppListCallback {
    final JunkActivity activity;

    AppListCallbackAdapter(JunkActivity paramJunkActivity) {
        activity = paramJunkActivity;
    }

    @Override
    public void onAppsRefreshed(List<ApkItem> paramList)
    {
        activity.addObsoleteApks(paramList);
    }

    @Override
    public void onAppsLoaded(List<ApkItem> paramList)
    {
        activity.addObsoleteApks(paramList);
    }
}
