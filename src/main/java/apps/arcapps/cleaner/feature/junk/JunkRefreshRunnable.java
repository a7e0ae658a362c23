/*
 * Wrapper that calls the activity's finishLoadingIfReady when a handler runs it.
 */
package apps.arcapps.cleaner.feature.junk;

class JunkRefreshRunnable implements Runnable {
    final JunkActivity activity;

    JunkRefreshRunnable(JunkActivity activity) { this.activity = activity; }

    @Override
    public void run()
    {
      activity.finishLoadingIfReady();
    }
}
