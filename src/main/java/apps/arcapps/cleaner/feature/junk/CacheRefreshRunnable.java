/*
 * Posted by CacheJunkResultTask to call the activity's finishLoadingIfReady after the cache group
 * is filled in.
 */
package apps.arcapps.cleaner.feature.junk;

class CacheRefreshRunnable implements Runnable {
    final CacheJunkResultTask task;

    CacheRefreshRunnable(CacheJunkResultTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.finishLoadingIfReady();
    }
}
