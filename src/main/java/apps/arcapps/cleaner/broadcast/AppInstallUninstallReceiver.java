/*
 * Reacts to package install and removal broadcasts by keeping a database of installed apps and
 * their notification-mute state in step. On a fresh install it stores the app's info, mutes it and
 * may offer to delete the leftover installer apk. On an update it only offers that prompt. The
 * prompt searches external storage depth-first for an apk whose parsed package name matches. If
 * one is found, it opens a dialog activity with the app's label, the file's size in bytes and the
 * file's path.
 */
package apps.arcapps.cleaner.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import apps.arcapps.cleaner.data.database.AppDatabase;
import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.data.repo.AppInfos;
import apps.arcapps.cleaner.feature.mutenotification.MuteNotificationSettings;
import apps.arcapps.cleaner.feature.popup.ApkCleanAfterInstallActivityDialog;
import apps.arcapps.cleaner.log.AppLog;

import java.io.File;

public class AppInstallUninstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        AppLog.debug("AppInstallUninstallReceiver", "onReceive action = " + action);
        // Anything other than the two package actions falls to the default branch and is ignored.
        switch (action) {
            case Intent.ACTION_PACKAGE_ADDED:
                // EXTRA_REPLACING is true when an already installed package is updated, so updates
                // skip the database insert and the mute.
                if (intent.getExtras().getBoolean(Intent.EXTRA_REPLACING)) {
                    showApkCleanPrompt(context, getPackageName(intent));
                    return;
                } else {
                    handlePackageAdded(context, intent);
                    return;
                }
            case Intent.ACTION_PACKAGE_REMOVED:
                // The removal half of an update also carries EXTRA_REPLACING, so it is skipped and
                // the app's row and mute state survive the update.
                if (!intent.getExtras().getBoolean(Intent.EXTRA_REPLACING)) {
                    handlePackageRemoved(context, intent);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * 处理app安装事件，需要保存app的基本信息到数据库中
     */
    private void handlePackageAdded(final Context context, Intent intent) {
        // The prompt runs before the database insert, so an exception thrown by the search would
        // stop the insert and the mute.
        showApkCleanPrompt(context, getPackageName(intent));
        AppDatabase.getInstance(context).insertApp(AppInfos.fromPackageName(getPackageName(intent), context.getPackageManager()));
        MuteNotificationSettings.getInstance().mute(getPackageName(intent));
    }

    /**
     * 处理app卸载事件，需要从数据库中删除掉该app信息
     */
    private void handlePackageRemoved(Context context, Intent intent) {
        // Undoes both effects of handlePackageAdded for a real uninstall.
        AppDatabase.getInstance(context).deleteApp(getPackageName(intent));
        MuteNotificationSettings.getInstance().unmute(getPackageName(intent));
    }

    private void showApkCleanPrompt(Context context, String packageName) {
        // The prompt is on unless the user has turned the preference off, because the default is
        // true.
        if (GlobalPreferences.INSTANCE.getBoolean("pref_key_apk_clean_prompt", true)) {
            PackageManager packageManager = context.getPackageManager();
            try {
                // Throws NameNotFoundException if the package is no longer installed; the catch
                // below then shows nothing.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                // The whole external storage tree is scanned on the receiver's thread, and the
                // first match is used.
                String apkPath = findApkPath(Environment.getExternalStorageDirectory().toString(), packageName, packageManager);
                if (apkPath != null) {
                    String appTitle = applicationInfo.loadLabel(packageManager).toString();
                    // File.length() is in bytes and is 0 if the file disappeared after the search.
                    long length = new File(apkPath).length();
                    Intent intent = new Intent(context, ApkCleanAfterInstallActivityDialog.class);
                    intent.putExtra("app_title_extra", appTitle);
                    intent.putExtra("apk_size_extra", length);
                    intent.putExtra("apk_path_extra", apkPath);
                    intent.putExtra("app_package_name_extra", packageName);
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity
                    // context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
    }

    private String getPackageName(Intent intent) {
        // Package broadcasts carry a "package:" URI, so the scheme-specific part is the bare
        // package name, for example "package:com.example.app" gives "com.example.app".
        return intent.getData().getSchemeSpecificPart();
    }

    /**
     * Recursively searches searchRoot for an apk file (other than base.apk) of the given package.
     */
    private static String findApkPath(String searchRoot, String packageName, PackageManager pm) {
        // Returns the first match in depth-first order, or null if the root is missing, unreadable
        // or empty, or if nothing matches.
        AppLog.debug("AppInstallUninstallReceiver", "searchRoot = " + searchRoot);
        AppLog.debug("AppInstallUninstallReceiver", "packageName = " + packageName + " , pm = " + pm);
        File file = new File(searchRoot);
        if (!file.exists()) {
            return null;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null || listFiles.length <= 0) {
            return null;
        }
        // Order follows listFiles(), which is unspecified. For example, with root/A/x.apk and
        // root/B/y.apk both matching, whichever of A or B is listed first wins.
        for (File child : listFiles) {
            if (child.isDirectory()) {
                String apkPath = findApkPath(child.toString(), packageName, pm);
                if (apkPath != null) {
                    return apkPath;
                }
            } else if (child.toString().endsWith(".apk") && !child.toString().contains("base.apk") && isApkForPackage(child.toString(), packageName, pm)) {
                return child.toString();
            }
        }
        return null;
    }

    private static boolean isApkForPackage(String apkPath, String packageName, PackageManager pm) {
        boolean matches = false;
        // Only packageName is read from the result.
        PackageInfo packageArchiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        AppLog.debug("AppInstallUninstallReceiver", "apkPath = " + apkPath + " , packageName = " + packageName + " , packageInfo = " + (packageArchiveInfo == null ? "" : packageArchiveInfo.packageName));
        if (packageArchiveInfo != null && packageArchiveInfo.packageName.equals(packageName)) {
            matches = true;
        }
        return matches;
    }
}
