/*
 * Re-reads package info for each app last selected in the preinstalled view, as stored in
 * fragment.apps by OpenAppSettingsClickListener, and writes each rebuilt record to AppDatabase
 * through updateApp.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.data.database.AppDatabase;
import apps.arcapps.cleaner.data.repo.AppInfos;
import apps.arcapps.cleaner.feature.appmanager.AppItem;

class RefreshPackageInfoRunnable implements Runnable {
    final PreInstalledFragment fragment;

    RefreshPackageInfoRunnable(PreInstalledFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A null or empty selection does nothing.
        if (fragment.apps != null && fragment.apps.size() > 0) {
            PackageManager packageManager = App.getInstance().getPackageManager();
            for (AppItem item : fragment.apps) {
                try {
                    // Lookup uses the fragment's package manager, while conversion uses the
                    // application's. A package no longer present throws NameNotFoundException,
                    // which is logged and skipped so the rest still update.
                    PackageInfo packageInfo = fragment.packageManager.getPackageInfo(item.packageName, 0);
                    if (packageInfo != null) {
                        apps.arcapps.cleaner.data.repo.AppItem info = AppInfos.fromApplicationInfo(packageInfo.applicationInfo, packageManager);
                        AppDatabase.getInstance(App.getInstance()).updateApp(info);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
