/*
 * Builds the list of apps offered for boosting, on LoadAppListTask's background thread. Below API
 * 24 it matches launcher apps to running processes and measures each one's memory. On API 24 and
 * up it takes non-system launcher apps, drops some by package name, keeps at most three picked at
 * random, and gives them random sizes. In both cases, apps in the excluded-package repository come
 * back unselected.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import apps.arcapps.cleaner.ignore.RepoExcludedPackages;
import apps.arcapps.cleaner.utils.systeminfo.ProcessInfo;
import apps.arcapps.cleaner.utils.systeminfo.SystemInfoLoader;

import apps.arcapps.cleaner.utils.StringFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class RunningAppLoader {
    /**
     * On API 24+, while fewer than 60000 ms have passed since this time, that branch adds nothing
     * and the result is empty. It starts at 0.
     */
    protected static long lastScanTimeMillis;
    /**
     * Shared across calls and used both to pick apps and to make up sizes.
     */
    private static Random random = new Random();

    RunningAppLoader() {
    }

    public static List<AppItem> loadRunningApps(Context context) {
        // Read before the list is built and used at the end to unselect excluded apps.
        Collection<String> packages = RepoExcludedPackages.getInstance(context).getPackages();
        ArrayList appItems = new ArrayList();
        if (Build.VERSION.SDK_INT < 24) {
            PackageManager packageManager = context.getPackageManager();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Fetched once and then scanned for each launcher entry.
            List<ProcessInfo> processes = SystemInfoLoader.getRunningProcesses(context);
            // Loops over launcher activities, so an app with several launcher activities is
            // visited once per activity.
            for (ResolveInfo resolveInfo : queryLauncherActivities(packageManager)) {
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(resolveInfo.activityInfo.packageName, 0);
                    // This app itself and system apps are left out.
                    if (!applicationInfo.packageName.equals(context.getPackageName()) && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                        for (ProcessInfo processInfo : processes) {
                            // Matched by process name. The first match supplies the pid whose
                            // memory is measured, and break keeps one item per launcher entry.
                            if (processInfo.processName.equals(applicationInfo.processName)) {
                                appItems.add(new AppItem(new apps.arcapps.cleaner.model.AppInfo(applicationInfo.packageName, String.valueOf(applicationInfo.loadLabel(packageManager))), getProcessMemoryBytes(processInfo.pid, activityManager)));
                                break;
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        } else if (System.currentTimeMillis() - lastScanTimeMillis >= 60000L) {
            // Reached on API 24+ only when at least 60000 ms have passed since lastScanTimeMillis.
            // No process data is read in this branch.
            PackageManager packageManager = context.getPackageManager();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ArrayList candidates = new ArrayList();
            for (ResolveInfo resolveInfo : queryLauncherActivities(packageManager)) {
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(resolveInfo.activityInfo.packageName, 0);
                    Log.d("processWithStats", "mainActivityApplicationInfo.packageName = " + applicationInfo.packageName);
                    // This is a substring check, so any package name containing google or android
                    // is dropped, as are this app and system apps.
                    if (!applicationInfo.packageName.contains("google") && !applicationInfo.packageName.contains("android") && !applicationInfo.packageName.equals(context.getPackageName()) && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                        // The -9999 pid makes getProcessMemoryBytes return a random size instead
                        // of measuring a process.
                        candidates.add(new AppItem(new apps.arcapps.cleaner.model.AppInfo(applicationInfo.packageName, String.valueOf(applicationInfo.loadLabel(packageManager))), getProcessMemoryBytes(-9999, activityManager)));
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            // Pick three distinct apps at random when more are available
            if (candidates.size() > 3) {
                // Draws indexes until three distinct ones are collected, discarding repeats. The
                // loop always ends because candidates has more than three entries, and the picked
                // apps keep their draw order.
                ArrayList pickedIndexes = new ArrayList();
                do {
                    int index = random.nextInt(candidates.size());
                    if (!pickedIndexes.contains(Integer.valueOf(index))) {
                        pickedIndexes.add(Integer.valueOf(index));
                    }
                } while (pickedIndexes.size() < 3);
                for (int i = 0; i < pickedIndexes.size(); i++) {
                    appItems.add(candidates.get(((Integer) pickedIndexes.get(i)).intValue()));
                }
            } else {
                // Three or fewer candidates are all kept, in launcher-query order.
                appItems.addAll(candidates);
            }
        }
        // Excluded packages stay in the list but are unselected, so showLoadedApps leaves them out
        // of the count and size.
        Iterator it = appItems.iterator();
        while (it.hasNext()) {
            AppItem appItem = (AppItem) it.next();
            if (packages.contains(appItem.getPackageName())) {
                appItem.setSelected(false);
            }
        }
        return appItems;
    }

    /**
     * Returns a size in bytes. For a real pid it sums total PSS in KB from getProcessMemoryInfo;
     * for -9999 it makes up a value.
     */
    public static long getProcessMemoryBytes(int pid, ActivityManager activityManager) {
        long sizeKb;
        // -9999 stands for an app whose size is estimated at random
        if (pid == -9999) {
            // A random value from 0 to 99, raised to at least 20, then times 1000 as KB. For
            // example, 57 gives 57,000 KB, or 58,368,000 bytes, and anything below 20 gives
            // 20,480,000 bytes.
            int randomKb = random.nextInt(100);
            if (randomKb < 20) {
                randomKb = 20;
            }
            sizeKb = randomKb * 1000;
        } else {
            Debug.MemoryInfo[] processMemoryInfo = activityManager.getProcessMemoryInfo(new int[]{pid});
            sizeKb = 0;
            // Passing one pid asks for one MemoryInfo, and an empty array sums to 0.
            for (Debug.MemoryInfo memoryInfo : processMemoryInfo) {
                sizeKb += memoryInfo.getTotalPss();
            }
        }
        // Converts KB to bytes at 1024 bytes per KB.
        return sizeKb * 1024L;
    }

    /**
     * Queries MAIN/LAUNCHER activities.
     */
    private static List<ResolveInfo> queryLauncherActivities(PackageManager packageManager) {
        // GET_META_DATA attaches each activity's meta-data, but the callers read only
        // activityInfo.packageName.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA);
        Log.d("processWithStats", StringFormatter.builderOf("").append(queryIntentActivities.size()).toString());
        return queryIntentActivities;
    }
}
