/*
 * Adds a computed cache size to adapter group 1, clears that group's loading flag and redraws the
 * list, packaged as a Runnable so it can be posted.
 */
package apps.arcapps.cleaner.feature.junk;

class AddCacheSizeRunnable implements Runnable {
    final JunkActivity activity;
    final long size;

    AddCacheSizeRunnable(JunkActivity activity, long size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    public void run()
    {
      // The size is added with +=, so each run adds its own share to the running total.
      activity.multiAdapter.getGroup(1).cacheSize += size;
      activity.multiAdapter.getGroup(1).isLoading = false;
      activity.multiAdapter.notifyDataSetChanged();
    }
}
