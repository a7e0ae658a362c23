/*
 * Runnable that, on the main thread, fetches the listener at its stored index from the dispatcher
 * and tells it the list was cleared.
 */
package apps.arcapps.cleaner.feature.mutenotification;

class NotifyClearedTask implements Runnable{
    final MutedNotificationDispatcher dispatcher;
    final int index;

    NotifyClearedTask(MutedNotificationDispatcher dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }

    @Override
    public void run() {
        MutedNotificationRegistry.MutedNotificationListener listener = dispatcher.listeners.get(index);
        listener.onCleared();
    }
}
