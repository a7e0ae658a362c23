/*
 * Watches repository events for the preinstalled-apps view, where only updates matter. An updated
 * preinstalled app is handed to ToggleAppRunnable on the UI thread, which calls the adapter's
 * toggleItem.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import apps.arcapps.cleaner.data.repo.AppGroup;
import apps.arcapps.cleaner.data.repo.AppListener;
import apps.arcapps.cleaner.feature.appmanager.AppItem;

class PreInstalledAppListener implements AppListener {
    final PreInstalledFragment fragment;

    PreInstalledAppListener(PreInstalledFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Removals and insertions leave this view unchanged.
     */
    @Override
    public void onAppRemoved(String packageName) {
    }

    @Override
    public void onAppInserted(apps.arcapps.cleaner.data.repo.AppItem item) {
    }

    @Override
    public void onAppUpdated(apps.arcapps.cleaner.data.repo.AppItem item) {
        if (AppGroup.PREINSTALLED.equals(item.getGroup())) {
            final AppItem app = AppItem.fromRepo(item, fragment.packageManager);
            // With no live activity, the update is dropped.
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing())
                fragment.getActivity().runOnUiThread(new ToggleAppRunnable(this, app));
        }
    }

}
