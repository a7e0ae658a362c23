/*
 * Drawer rate entry handler that passes this app's own package name to DefaultAdHelper.launchApp;
 * unlike the other entries, it leaves the drawer open.
 */
package apps.arcapps.cleaner.ui;

import android.view.View;

import apps.arcapps.cleaner.ad.defaults.DefaultAdHelper;

class RateAppClickListener implements View.OnClickListener {
    final TopActivity activity;

    RateAppClickListener(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DefaultAdHelper.launchApp(activity.getPackageName());
    }
}
