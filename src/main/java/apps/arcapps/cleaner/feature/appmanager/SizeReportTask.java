/*
 * Runnable carrying one size result: run passes the observer's package name and this size to the
 * observer's sizeLoadListener.
 */
package apps.arcapps.cleaner.feature.appmanager;

class SizeReportTask implements Runnable {

    final PackageStatsObserver observer;
    final long size;

    SizeReportTask(PackageStatsObserver observer, long size) {
        this.observer = observer;
        this.size = size;
    }

    @Override
    public void run() {
        this.observer.sizeLoadListener.onSizeLoaded(this.observer.packageName, this.size);
    }
}
