package apps.arcapps.cleaner.feature.appmanager;

import android.content.pm.IPackageStatsObserver;

/**
 * Size query for one package: remembers which package was asked for and who is told its size, so
 * the SizeReportTask posted from the result can report both.
 */
abstract class PackageStatsObserver extends IPackageStatsObserver.Stub {

    final String packageName;
    final AppSizeLoader.SizeLoadListener sizeLoadListener;

    /**
     * Both fields are fixed here, so each observer answers for exactly one package and one
     * listener.
     */
    PackageStatsObserver(String packageName, AppSizeLoader.SizeLoadListener sizeLoadListener) {
        this.packageName = packageName;
        this.sizeLoadListener = sizeLoadListener;
    }
}
