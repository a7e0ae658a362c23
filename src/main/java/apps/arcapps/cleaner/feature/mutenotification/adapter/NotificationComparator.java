/*
 * Orders notifications for MixedNotificationAdapter.setNotifications by delegating to
 * MutedNotification.compareByTime. Comparing anything that is not a MutedNotification throws
 * ClassCastException.
 */
package apps.arcapps.cleaner.feature.mutenotification.adapter;

import apps.arcapps.cleaner.feature.mutenotification.MutedNotification;

import java.util.Comparator;

class NotificationComparator implements Comparator {
    NotificationComparator(MixedNotificationAdapter adapter) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return MutedNotification.compareByTime((MutedNotification) o1, (MutedNotification) o2);
    }
}
