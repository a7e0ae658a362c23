package apps.arcapps.cleaner.feature.junk;

/**
 * Posted once cache results are stored, to finish loading if all parts are ready.
 */
class CacheRefreshRunnable implements Runnable {
    final CacheJunkResultTask task;

    CacheRefreshRunnable(CacheJunkResultTask paramCacheJunkResultTask) {
        task = paramCacheJunkResultTask;
    }

    @Override
    public void run() {
        task.activity.finishLoadingIfReady();
    }
}
