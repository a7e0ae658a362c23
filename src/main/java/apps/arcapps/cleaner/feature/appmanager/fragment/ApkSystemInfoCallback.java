/*
 * Receives APK lists from SystemInfoLoader and shows them in the APK fragment; the first load and
 * a later refresh are handled the same way, hiding the spinner and replacing the list through
 * updateList.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.view.View;

import apps.arcapps.cleaner.feature.appmanager.ApkItem;
import apps.arcapps.cleaner.utils.systeminfo.SystemInfoLoader;

import java.util.List;

class ApkSystemInfoCallback implements SystemInfoLoader.AppListCallback {
    final ApkFragment fragment;

    ApkSystemInfoCallback(ApkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAppsLoaded(List<ApkItem> list) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.updateList(list);
    }

    @Override
    public void onAppsRefreshed(List<ApkItem> list) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.updateList(list);
    }

}
