/*
 * Measures the cache size of each app in the map and reports every result through
 * JunkSizeListener. Below Android O it calls the hidden getPackageSizeInfo once per package, and
 * JunkSizeObserver receives each size asynchronously. From O on it queries StorageStatsManager
 * synchronously, fills in size and icon, and calls the listener directly. Map keys only drive the
 * loop; the package queried is each item's title.
 */
package apps.arcapps.cleaner.feature.junk;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.feature.junk.model.JunkItem;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.BaseTask;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PackageSizeTask extends BaseTask<Void, Void, Void> {

    JunkSizeListener callback;

    private Map<String, JunkItem> junkItems;

    public PackageSizeTask(Context context, JunkSizeListener callback, Map<String, JunkItem> junkItems) {
        new WeakReference<>(context);
        this.callback = callback;
        this.junkItems = junkItems;
        context.getPackageManager();
    }

    @Override protected Void runInBackground(Void... params) {
        // A task cancelled before it runs measures nothing.
        if (!isCancelled()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // getPackageSizeInfo is a hidden API, so it is looked up through reflection
                PackageManager pm;
                Method method;
                try {
                    pm = App.getInstance().getPackageManager();
                    method = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    // Without the method, the task ends and no sizes are reported.
                    return null;
                }
                // One try block covers the whole loop, so an exception for one package also skips
                // every remaining package.
                try {
                    for (String pckName : junkItems.keySet()) {
                        JunkItem junkItem = junkItems.get(pckName);
                        // The call returns before sizes arrive; the observer holds this task and
                        // the item it fills.
                        method.invoke(pm, junkItem.title, new JunkSizeObserver(this, junkItem));
                    }
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                StorageStatsManager storageStatsManager = (StorageStatsManager) App.getInstance().getSystemService(Context.STORAGE_STATS_SERVICE);
                UserHandle userHandle = UserHandle.getUserHandleForUid(-2);
                JunkItem junkItem;
                StorageStats storageStats;
                // A package that is not found, an I/O error or a missing usage-stats permission
                // (SecurityException) stops the loop there; items reported earlier keep their
                // sizes.
                try {
                    for (String pckName : junkItems.keySet()) {
                        junkItem = junkItems.get(pckName);
                        storageStats = storageStatsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, junkItem.title, userHandle);
                        junkItem.size = storageStats.getCacheBytes();
                        junkItem.icon = AppUtils.getAppIcon(junkItem.title);
                        // With a null callback, sizes and icons are still written into the shared
                        // items.
                        if (callback != null) {
                            callback.onSizeCalculated(junkItem);
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }

            return null;
        } else {
            return null;
        }
    }
}
