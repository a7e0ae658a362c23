/*
 * Drawer entry handler that starts the settings screen, then closes the drawer after a 200 ms
 * delay via TopActivity.
 */
package apps.arcapps.cleaner.ui;

import android.view.View;

import apps.arcapps.cleaner.feature.settings.SettingsActivity;

class SettingsClickListener implements View.OnClickListener {
    final TopActivity activity;

    SettingsClickListener(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingsActivity.start(activity);
        activity.closeDrawerDelayed();
    }
}
