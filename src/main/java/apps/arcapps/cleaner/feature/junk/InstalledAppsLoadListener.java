/*
 * Receives the installed-app list and rebuilds activity.cacheInfos with one JunkItem per app,
 * keyed by package name. It then sizes the progress bar to that count and starts the cache scan
 * unless the activity was cancelled. Below Android O the scan starts directly. From O on, it goes
 * through AppUtils.runJunkTask, whose result reaches UsageAccessResultListener.
 */
package apps.arcapps.cleaner.feature.junk;

import android.os.Build;

import apps.arcapps.cleaner.data.repo.AppItem;
import apps.arcapps.cleaner.data.repo.AppsCallbacks;
import apps.arcapps.cleaner.feature.junk.model.JunkItem;
import apps.arcapps.cleaner.log.AppLog;
import apps.arcapps.cleaner.ignore.ExcludedPackages;
import apps.arcapps.cleaner.utils.AppUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

class InstalledAppsLoadListener implements AppsCallbacks.AppsCallback {
    final JunkActivity activity;

    InstalledAppsLoadListener(JunkActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void onLoaded(List<AppItem> apps)
    {
      AppLog.debug("JunkActivity", "getInstalledApplicationsCache onload, size: %d", apps.size());
      // An empty list leaves cacheInfos and the progress bar untouched and starts no scan.
      if (apps.size() > 0)
      {
        activity.cacheInfos = new HashMap<>();
        Collection<String> excludedPackages = ExcludedPackages.getInstance(activity).getPackages();
        for (int i = 0; i < apps.size(); i++)
        {
          JunkItem junkItem = new JunkItem();
          // packageName takes the label and title takes the package name; later code reads them
          // this way, and PackageSizeTask queries by title.
          junkItem.packageName = apps.get(i).getLabel();
          junkItem.title = apps.get(i).getPackageName();
          // Excluded packages start unselected; all others keep JunkItem's default selection.
          if (excludedPackages.contains(junkItem.title)) {
            junkItem.selected = false;
          }
          // Keyed by package name, so a repeated package replaces the earlier entry.
          activity.cacheInfos.put(junkItem.title, junkItem);
        }
        activity.mProgressBar.setMax(activity.cacheInfos.size());
        if (!activity.cancelled) {
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            activity.scanCacheFiles();
          } else {
            AppUtils.runJunkTask(activity, new UsageAccessResultListener(this));
          }
        }
      }
    }
}
