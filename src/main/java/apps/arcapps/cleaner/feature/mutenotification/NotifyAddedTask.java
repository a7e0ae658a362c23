/*
 * Runnable posted by the dispatcher for one listener; when it runs it looks up the listener by its
 * stored index and passes the added notification to it.
 */
package apps.arcapps.cleaner.feature.mutenotification;

class NotifyAddedTask implements Runnable {
    final MutedNotificationDispatcher dispatcher;
    final int index;
    final MutedNotification notification;

    NotifyAddedTask(MutedNotificationDispatcher dispatcher, int index, MutedNotification notification) {
        this.dispatcher = dispatcher;
        this.index = index;
        this.notification = notification;
    }

    @Override
    public void run() {
        MutedNotificationRegistry.MutedNotificationListener listener = dispatcher.listeners.get(index);
        listener.onNotificationAdded(notification);
    }
}
