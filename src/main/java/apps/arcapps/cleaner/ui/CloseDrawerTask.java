/*
 * Runnable posted by TopActivity.closeDrawerDelayed; it closes every open drawer of the activity's
 * drawer layout.
 */
package apps.arcapps.cleaner.ui;

class CloseDrawerTask implements Runnable {
    final TopActivity activity;

    CloseDrawerTask(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.drawerLayout.closeDrawers();
    }
}
