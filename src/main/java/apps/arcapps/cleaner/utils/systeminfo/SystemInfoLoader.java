package apps.arcapps.cleaner.utils.systeminfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.feature.appmanager.ApkItem;
import apps.arcapps.cleaner.feature.junk.model.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what the device holds: APK files and cache files on external storage, and the running
 * processes.
 */
public final class SystemInfoLoader {

    private SystemInfoLoader() {
    }

    /**
     * Lists the APK files in the background and hands the list to the callback on the main thread;
     * a cancelled task delivers nothing.
     */
    public static SystemInfoTask load(PackageManager packageManager, AppListCallback callback) {
        SystemInfoTask task = new SystemInfoTask(packageManager, callback);
        // Returns at once; the returned task is the handle for cancel.
        AppExecutor.execute(task);
        return task;
    }

    /**
     * Every .apk file under external storage (installed base.apk copies left out). The file path
     * goes into both path and packageName; the name is the archive's app label, or the file name
     * when the archive can't be read.
     */
    public static List<ApkItem> getApkItems(PackageManager packageManager) {
        List<ApkItem> items = new ArrayList<>();
        String[] paths = FileUtils.listApkPaths(Environment.getExternalStorageDirectory().getPath(), new String[]{".apk"});
        // No listing gives an empty list; callers never get null.
        if (paths == null) {
            return items;
        }
        for (String path : paths) {
            File file = new File(path);
            String name = file.getName();
            Drawable icon = null;
            boolean installed = false;
            // Flags 0 ask only for the basic fields; null when the file is not a readable archive,
            // and the file name stays the name.
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, 0);
            if (packageInfo != null && packageInfo.applicationInfo != null) {
                // An archive's label and icon are read through its own path.
                packageInfo.applicationInfo.sourceDir = path;
                packageInfo.applicationInfo.publicSourceDir = path;
                // The label is a CharSequence, turned into a plain String here.
                name = String.valueOf(packageInfo.applicationInfo.loadLabel(packageManager));
                icon = packageInfo.applicationInfo.loadIcon(packageManager);
                // Checked by the archive's package name, so any installed version counts, not just
                // this file.
                installed = isInstalled(packageManager, packageInfo.packageName);
            }
            // Date and size come from the file itself: last modified in milliseconds, length in
            // bytes.
            ApkItem item = new ApkItem(path, name, path, path, file.lastModified(), file.length());
            item.setIcon(icon);
            item.setInstalled(installed);
            items.add(item);
        }
        return items;
    }

    private static boolean isInstalled(PackageManager packageManager, String packageName) {
        try {
            // Only whether the call succeeds matters; NameNotFoundException means not installed.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The files in cache folders under external storage, one entry each with its size.
     */
    public static List<StorageInfo> getStorageInfos(Context context) {
        List<StorageInfo> infos = new ArrayList<>();
        String[] paths = FileUtils.listCacheFiles(Environment.getExternalStorageDirectory().getPath(), new String[0]);
        if (paths == null) {
            return infos;
        }
        for (String path : paths) {
            // One entry per listed file; a file gone since listing counts as 0 bytes.
            infos.add(new StorageInfo(new File(path).length()));
        }
        return infos;
    }

    /**
     * The running app processes by process name and pid; empty when the system lists none.
     */
    public static List<ProcessInfo> getRunningProcesses(Context context) {
        List<ProcessInfo> processes = new ArrayList<>();
        // Never null here; runningAppProcesses swaps in an empty list.
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses(context)) {
            processes.add(new ProcessInfo(info.processName, info.pid));
        }
        return processes;
    }

    /**
     * The running apps: one entry for each package of each running process, with its pid.
     */
    public static List<AppInfo> loadRunningProcesses(Context context) {
        List<AppInfo> apps = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses(context)) {
            // A process without a package list adds nothing.
            if (info.pkgList == null) {
                continue;
            }
            for (String packageName : info.pkgList) {
                apps.add(new AppInfo(packageName, info.pid));
            }
        }
        return apps;
    }

    private static List<ActivityManager.RunningAppProcessInfo> runningAppProcesses(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = activityManager.getRunningAppProcesses();
        // The system may return null instead of an empty list; both paths yield an empty list.
        return infos != null ? infos : new ArrayList<ActivityManager.RunningAppProcessInfo>();
    }

    /**
     * Receives the APK list of {@link #load}.
     */
    public interface AppListCallback {
        void onAppsLoaded(List<ApkItem> apps);

        void onAppsRefreshed(List<ApkItem> apps);
    }

    /**
     * The background read started by {@link #load}.
     */
    public static final class SystemInfoTask implements Runnable {
        private final PackageManager packageManager;
        private final AppListCallback callback;
        /**
         * Volatile so a cancel from any thread is seen by the check posted to the main thread.
         */
        private volatile boolean cancelled;

        SystemInfoTask(PackageManager packageManager, AppListCallback callback) {
            this.packageManager = packageManager;
            this.callback = callback;
        }

        public void cancel() {
            this.cancelled = true;
        }

        @Override
        public void run() {
            // Runs on the executor; the whole list is built even after a cancel, and only delivery
            // is skipped.
            final List<ApkItem> items = getApkItems(this.packageManager);
            AppExecutor.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Read at delivery, so a cancel made at any time before the post runs still
                    // stops the callback.
                    if (!cancelled) {
                        callback.onAppsLoaded(items);
                    }
                }
            });
        }
    }
}
