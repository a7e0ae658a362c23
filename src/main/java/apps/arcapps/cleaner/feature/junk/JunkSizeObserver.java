/*
 * Receives the package statistics requested for one JunkItem through the system's
 * IPackageStatsObserver callback. It stores the cache size and an icon on that item, then passes
 * the item to the owning PackageSizeTask's callback, if that callback is set.
 */
package apps.arcapps.cleaner.feature.junk;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.RemoteException;

import apps.arcapps.cleaner.feature.junk.model.JunkItem;
import apps.arcapps.cleaner.utils.AppUtils;

class JunkSizeObserver extends IPackageStatsObserver.Stub {
    final PackageSizeTask sizeTask;
    final JunkItem item;

    JunkSizeObserver(PackageSizeTask sizeTask, JunkItem junkItem) {
        super();
        this.sizeTask = sizeTask;
        this.item = junkItem;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
        // Only the cache portion of the statistics becomes the item's size.
        this.item.size = pStats.cacheSize;
        this.item.icon = AppUtils.getAppIcon(this.item.title);
        // When no callback is set, the item is still updated but nobody is told.
        if (this.sizeTask.callback != null) {
            this.sizeTask.callback.onSizeCalculated(this.item);
        }
    }
}
