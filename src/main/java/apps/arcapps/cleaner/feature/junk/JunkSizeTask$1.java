package apps.arcapps.cleaner.feature.junk;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.RemoteException;

import apps.arcapps.cleaner.feature.junk.model.JunkItem;
import apps.arcapps.cleaner.utils.AppUtils;

/**
 * Receives package stats on a binder thread, so the callback runs off the main thread.
 */
class JunkSizeTask$1 extends IPackageStatsObserver.Stub {
    final PackageSizeTask outer;
    final JunkItem item;

    JunkSizeTask$1(PackageSizeTask outer, JunkItem junkItem) {
        super();
        this.outer = outer;
        this.item = junkItem;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
        // The succeeded flag is ignored; the cache size is taken as reported.
        this.item.size = pStats.cacheSize;
        this.item.icon = AppUtils.getAppIcon(this.item.title);
        if (this.outer.callback != null) {
            JunkSizeListener listener = this.outer.callback;
            JunkItem junkItem = this.item;
            ((SystemSizeCallback) listener).onSizeCalculated(junkItem);
        }
    }
}
