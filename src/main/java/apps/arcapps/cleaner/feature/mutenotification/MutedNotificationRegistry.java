/*
 * Holds the single, ordered list of muted notifications and keeps the summary notification and
 * listeners in step with it. Every change reposts or cancels the summary through
 * MutedNotificationPoster and then reports the change to the dispatcher, which delivers it on the
 * main thread. All public methods synchronize on the instance, so two callers never touch the list
 * at once.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MutedNotificationRegistry {
    private final ArrayList<MutedNotification> notifications;
    private final MutedNotificationDispatcher dispatcher;
    private static MutedNotificationRegistry instance;

    private MutedNotificationRegistry() {
        notifications = new ArrayList<>();
        dispatcher = new MutedNotificationDispatcher();
    }

    public static MutedNotificationRegistry getInstance() {
        if (instance == null) {
            synchronized (MutedNotificationRegistry.class) {
                if (instance == null) {
                    instance = new MutedNotificationRegistry();
                }
            }
        }
        return instance;
    }

    public interface MutedNotificationListener {
        void onNotificationAdded(MutedNotification mutedNotification);

        void onNotificationRemoved(MutedNotification mutedNotification);

        void onCleared();
    }

    public synchronized void removeListener(MutedNotificationListener listener) {
        dispatcher.removeListener(listener);
    }

    /**
     * Removing an entry that isn't present still reposts and reports it; an empty list reposts a
     * summary with a count of zero, whereas clearAll cancels it.
     */
    public synchronized void removeNotification(Context context, MutedNotification notification) {
        notifications.remove(notification);
        MutedNotificationPoster.showNotification(notifications, context);
        dispatcher.onNotificationRemoved(notification);
    }

    public synchronized void addListener(MutedNotificationListener listener) {
        dispatcher.addListener(listener);
    }

    public synchronized List<MutedNotification> getNotifications() {
        // Drop expired entries from the front of the list
        Iterator<MutedNotification> it = notifications.iterator();
        while (it.hasNext()) {
            // Stops at the first entry posted five or fewer days ago, so only expired entries at
            // the front are removed and later ones are not checked.
            if (androidx.core.app.CommonUtils.daysAgo(it.next().getPostTime()) <= 5) {
                break;
            }
            it.remove();
        }
        // Returns a copy, so callers can't change the registry's list.
        return new ArrayList<>(notifications);
    }

    public synchronized void addNotification(Context context, MutedNotification notification) {
        // Equality is by notification id and package, so a repost with the same id from the same
        // app replaces the old entry and moves it to the end.
        int index = notifications.indexOf(notification);
        if (index != -1) {
            notifications.remove(index);
            // The removed event is reported before the added one, so listeners see the old entry
            // go first.
            dispatcher.onNotificationRemoved(notification);
        }
        notifications.add(notification);
        MutedNotificationPoster.showNotification(notifications, context);
        dispatcher.onNotificationAdded(notification);
    }

    public synchronized void clearAll(Context context) {
        notifications.clear();
        MutedNotificationPoster.clearNotification(context);
        dispatcher.onCleared();
    }
}
