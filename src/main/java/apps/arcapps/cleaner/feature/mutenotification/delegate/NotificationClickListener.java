/*
 * Opens a muted notification when its row is tapped by sending the notification's content intent.
 * A missing intent does nothing. A CanceledException, raised when the intent has been cancelled,
 * is swallowed, so the tap simply has no effect.
 */
package apps.arcapps.cleaner.feature.mutenotification.delegate;

import android.app.PendingIntent;
import android.view.View;

import apps.arcapps.cleaner.feature.mutenotification.MutedNotification;

class NotificationClickListener implements View.OnClickListener {
    final MutedNotification notification;

    NotificationClickListener(NotificationDelegate notificationDelegate, MutedNotification notification) {
        this.notification = notification;
    }

    @Override
    public void onClick(View v) {
        PendingIntent pendingIntent = notification.getContentIntent();
        if (pendingIntent != null) {
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
    }
}
