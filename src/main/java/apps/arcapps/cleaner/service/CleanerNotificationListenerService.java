/*
 * Silences notifications from apps the user has muted. Each posted notification is checked against
 * the mute settings, and if it qualifies it is cancelled and recorded in the muted-notification
 * registry. Nothing is cancelled unless notification-read access, quiet mode and the per-package
 * mute list all allow it.
 */
package apps.arcapps.cleaner.service;

import android.annotation.TargetApi;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.CommonUtils;

import apps.arcapps.cleaner.feature.mutenotification.MuteNotificationSettings;
import apps.arcapps.cleaner.feature.mutenotification.MutedNotification;
import apps.arcapps.cleaner.feature.mutenotification.MutedNotificationRegistry;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class CleanerNotificationListenerService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        if (CommonUtils.canReadNotifications()) {
            MuteNotificationSettings settings = MuteNotificationSettings.getInstance();
            // Notifications posted by this app itself, and ongoing ones, are left alone even when
            // their package is muted.
            if (settings.isQuietEnabled() && !getPackageName().equals(notification.getPackageName()) &&
                    !notification.isOngoing() && settings.isMuted(notification.getPackageName())) {
                // Lollipop and later cancel by the notification key, while older releases need the
                // package, tag and id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cancelNotification(notification.getKey());
                } else {
                    cancelNotification(notification.getPackageName(), notification.getTag(), notification.getId());
                }
                MutedNotification mutedNotification = new MutedNotification(notification);
                // A notification with neither title nor text is still cancelled, but it is not
                // recorded.
                if (CommonUtils.hasText(mutedNotification.getTitle()) || CommonUtils.hasText(mutedNotification.getText())) {
                    MutedNotificationRegistry.getInstance().addNotification(getApplicationContext(), mutedNotification);
                }
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {

    }
}
