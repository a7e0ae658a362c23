/*
 * Runs off the main thread, and its null result means only its side effects count. It reads the
 * running processes and the ignore list, then passes each package they host to
 * killBackgroundProcesses, skipping this app and the ignored packages.
 */
package apps.arcapps.cleaner.feature.memory;

import android.app.ActivityManager;
import android.content.Context;

import apps.arcapps.cleaner.ignore.RepoExcludedPackages;
import apps.arcapps.cleaner.utils.BaseTask;

import java.util.Collection;
import java.util.List;

/**
 * Kills the background processes of every running app but this one and the memory ignore list's;
 * used when the whole list was left checked.
 */
class ProcessKillTask extends BaseTask {
    private final Context context;

    ProcessKillTask(Context context) {
        // Keeps the application context so the task does not hold on to the calling activity.
        this.context = context.getApplicationContext();
    }

    @Override
    protected Object runInBackground(Object... params) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes =
                activityManager.getRunningAppProcesses();
        // The ignore list is read once, before the loop.
        Collection<String> ignored = RepoExcludedPackages.getInstance(context).getPackages();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A package listed by several processes is passed to killBackgroundProcesses once for
            // each of them.
            for (String packageName : process.pkgList) {
                if (!packageName.equals(context.getPackageName()) && !ignored.contains(packageName)) {
                    activityManager.killBackgroundProcesses(packageName);
                }
            }
        }
        return null;
    }
}
