/*
 * Drawer entry handler that starts the app manager screen, logs a home analytics event and
 * schedules the drawer to close 200 ms later through TopActivity.
 */
package apps.arcapps.cleaner.ui;

import android.view.View;

import apps.arcapps.cleaner.analytics.Analytics;
import apps.arcapps.cleaner.feature.appmanager.AppManagerActivity;

class AppManagerClickListener implements View.OnClickListener {
    final TopActivity activity;

    AppManagerClickListener(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(AppManagerActivity.createIntent(activity));
        Analytics.logEvent("home", "appmanage");
        activity.closeDrawerDelayed();
    }
}
