/*
 * Fans each registry event out to the registered listeners by posting one task per listener onto
 * the main thread's Handler. Each task stores only the listener index and reads the list when it
 * runs, so listeners are called on the main thread in registration order. With no listeners an
 * event is dropped.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class MutedNotificationDispatcher implements MutedNotificationRegistry.MutedNotificationListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Package-visible so the posted tasks can look up their listener by index.
     */
    final ArrayList<MutedNotificationRegistry.MutedNotificationListener> listeners = new ArrayList<>(2);

    public void addListener(MutedNotificationRegistry.MutedNotificationListener listener) {
        // Null is rejected here rather than failing later inside a posted task.
        if (listener == null) {
            throw new NullPointerException("listener == null");
        }
        listeners.add(listener);
    }

    @Override
    public void onNotificationAdded(MutedNotification mutedNotification) {
        if (listeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            handler.post(new NotifyAddedTask(this, i, mutedNotification));
        }
    }

    @Override
    public void onNotificationRemoved(MutedNotification mutedNotification) {
        if (listeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            handler.post(new NotifyRemovedTask(this, i, mutedNotification));
        }
    }

    @Override
    public void onCleared() {
        if (listeners.isEmpty()) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            handler.post(new NotifyClearedTask(this, i));
        }
    }

    /**
     * Compares by identity, not equals, and removes only the first match; an unregistered listener
     * throws IllegalArgumentException.
     */
    public void removeListener(MutedNotificationRegistry.MutedNotificationListener listener) {
        for (int i = 0; i < listeners.size(); i++) {
            MutedNotificationRegistry.MutedNotificationListener existing = listeners.get(i);
            if (existing == listener) {
                listeners.remove(existing);
                return;
            }
        }
        throw new IllegalArgumentException("MutedNotificationsListener not registered: " + listener);
    }
}
