/*
 * Wrapper that calls the activity's finishLoadingIfReady when it is run.
 */
package apps.arcapps.cleaner.feature.junk;

class JunkActivityRefreshRunnable implements Runnable {
    final JunkActivity activity;

    JunkActivityRefreshRunnable(JunkActivity activity) { this.activity = activity; }

    @Override
    public void run()
    {
      activity.finishLoadingIfReady();
    }
}
