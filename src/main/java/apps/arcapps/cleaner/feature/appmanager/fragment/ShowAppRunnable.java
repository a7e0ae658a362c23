package apps.arcapps.cleaner.feature.appmanager.fragment;

import apps.arcapps.cleaner.feature.appmanager.AppItem;

/**
 * Shows the given app in the preinstalled list when run on the UI thread.
 */
class ShowAppRunnable implements Runnable {
    final PreInstalledAppListener owner;
    final AppItem app;

    ShowAppRunnable(PreInstalledAppListener owner, AppItem app) {
        this.owner = owner;
        this.app = app;
    }

    @Override
    public void run() {
        owner.fragment.adapter.toggleItem(app);
    }
}
