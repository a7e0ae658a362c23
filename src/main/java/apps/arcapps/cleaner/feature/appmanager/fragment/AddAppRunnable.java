/*
 * Runs on the RecyclerView's queue to add a newly installed app, with its measured size attached,
 * to the installed-apps adapter.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import apps.arcapps.cleaner.feature.appmanager.AppItem;

class AddAppRunnable implements Runnable {
    final InsertedAppSizeListener owner;
    final long size;

    AddAppRunnable(InsertedAppSizeListener owner, long size) {
        this.owner = owner;
        this.size = size;
    }

    @Override
    public void run() {
        owner.owner.fragment.adapter.addItem(AppItem.withSize(owner.app, size));
    }

}
