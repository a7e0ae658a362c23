/*
 * Delayed step of CacheJunkResultTask that ends the loading state of adapter group 0 and redraws
 * the list.
 */
package apps.arcapps.cleaner.feature.junk;

class CacheGroupClearRunnable implements Runnable
{
    final CacheJunkResultTask task;
    CacheGroupClearRunnable(CacheJunkResultTask task)
    {
      this.task = task;
    }

    @Override
    public void run()
    {
        task.activity.multiAdapter.getGroup(0).isLoading = false;
        task.activity.multiAdapter.notifyDataSetChanged();
    }
}
