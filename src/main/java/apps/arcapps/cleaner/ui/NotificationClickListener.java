/*
 * Drawer entry handler for the notification filter. It logs a home analytics event, starts
 * AppNotificationActivity and schedules the drawer to close after 200 ms; TopActivity hides this
 * entry when notifications can't be read.
 */
package apps.arcapps.cleaner.ui;

import android.content.Intent;
import android.view.View;

import apps.arcapps.cleaner.analytics.Analytics;
import apps.arcapps.cleaner.feature.mutenotification.AppNotificationActivity;

class NotificationClickListener implements View.OnClickListener {
    final TopActivity activity;

    NotificationClickListener(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent("home", "notification");
        activity.startActivity(new Intent(activity, AppNotificationActivity.class));
        activity.closeDrawerDelayed();
    }
}
