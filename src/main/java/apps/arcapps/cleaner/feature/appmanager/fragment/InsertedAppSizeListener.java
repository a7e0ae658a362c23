/*
 * Receives the size of a newly installed app and, while the view and activity are alive, posts an
 * AddAppRunnable to the RecyclerView to add it.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.feature.appmanager.AppSizeLoader.SizeLoadListener;

class InsertedAppSizeListener implements SizeLoadListener {
    final InstalledAppListener owner;
    final AppItem app;

    InsertedAppSizeListener(InstalledAppListener owner, AppItem app) {
        this.owner = owner;
        this.app = app;
    }

    @Override
    public void onSizeLoaded(String packageName, final long size) {
        // RecyclerView rejects adapter changes during layout, so the insert is posted; if any
        // check fails, the app is never added.
        if (owner.fragment.recyclerView != null && !owner.fragment.recyclerView.isComputingLayout() && owner.fragment.getActivity() != null && !owner.fragment.getActivity().isFinishing()) {
            owner.fragment.recyclerView.post(new AddAppRunnable(this, size));
        }
    }

}
