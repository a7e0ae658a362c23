/*
 * Receives the loaded app list and updates PowerBoostActivity. A null or empty list shows the
 * empty view and hides the action button. In every case the list is then shown and the reveal
 * button set up.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.view.View;

import java.util.List;

class AppsLoadHandler implements AppListManager.AppListListener {
    final PowerBoostActivity activity;

    AppsLoadHandler(PowerBoostActivity activity) {
        this.activity = activity;
    }

    @Override public void onAppsLoaded(List<AppItem> appItems) {
        if (appItems == null || appItems.size() == 0) {
            activity.empty_files.setVisibility(View.VISIBLE);
            activity.actionRevealButton.setVisibility(View.GONE);
        }
        PowerBoostActivity.showLoadedApps(activity, appItems);
        activity.setupRevealButton();
    }
}
