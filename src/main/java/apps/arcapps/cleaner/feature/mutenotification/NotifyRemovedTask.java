/*
 * Runnable that delivers a removed event to the listener at its stored index.
 */
package apps.arcapps.cleaner.feature.mutenotification;

class NotifyRemovedTask implements Runnable {
    final MutedNotificationDispatcher dispatcher;
    final int index;
    final MutedNotification notification;

    NotifyRemovedTask(MutedNotificationDispatcher dispatcher, int index, MutedNotification notification) {
        this.dispatcher = dispatcher;
        this.index = index;
        this.notification = notification;
    }

    @Override
    public void run() {
        // Any Throwable, from the lookup or from the listener, is swallowed, so a failed delivery
        // is dropped without propagating.
        try {
            MutedNotificationRegistry.MutedNotificationListener listener = dispatcher.listeners.get(index);
            listener.onNotificationRemoved(notification);
        } catch (Throwable t) {
            // Failures are ignored
        }
    }
}
