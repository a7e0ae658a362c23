package apps.arcapps.cleaner.feature.appmanager.fragment;

import apps.arcapps.cleaner.feature.appmanager.AppItem;

/**
 * Moves the given app to the list matching its enabled state when run on the UI thread.
 */
class ToggleAppRunnable implements Runnable {
    final PreInstalledAppListener owner;
    final AppItem app;

    ToggleAppRunnable(PreInstalledAppListener owner, AppItem app) {
        this.owner = owner;
        this.app = app;
    }

    @Override
    public void run() {
        // Must run on the UI thread, since it changes the adapter's lists that the view reads.
        owner.fragment.adapter.toggleItem(app);
    }
}
