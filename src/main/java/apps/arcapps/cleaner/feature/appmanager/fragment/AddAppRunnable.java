package apps.arcapps.cleaner.feature.appmanager.fragment;

import apps.arcapps.cleaner.feature.appmanager.AppItem;

/**
 * Adds a newly installed app, with its loaded size, to the installed list when posted.
 */
class AddAppRunnable implements Runnable {
    final AppProgressCallback owner;
    final long timestamp;

    AddAppRunnable(AppProgressCallback owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        owner.owner.fragment.adapter.addItem(AppItem.withSize(owner.app, timestamp));
    }

}
