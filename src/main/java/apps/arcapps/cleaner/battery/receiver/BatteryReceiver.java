/*
 * Registers for battery-level, power-connected and power-disconnected broadcasts and passes each
 * one to four listener lists chosen by type. A battery broadcast replaces lastInfo and is handed
 * to the shared BatteryStatusProvider; then level listeners are told, followed by status
 * listeners. A plug or unplug broadcast goes to the charge or unplug list first, then to the
 * status list, and carries lastInfo. Each list's members must implement the interface its loop
 * casts to, or dispatch throws ClassCastException.
 */
package apps.arcapps.cleaner.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import apps.arcapps.cleaner.battery.state.BatteryInfo;
import apps.arcapps.cleaner.battery.status.BatteryStatusProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the battery, plug and unplug broadcasts and passes each to the listeners added for its
 * type. Other intents (such as a broadcast sent straight to this class) are ignored.
 */
public class BatteryReceiver extends BroadcastReceiver {
    public static final int TYPE_CHARGE = 0;
    public static final int TYPE_UNPLUG = 1;
    public static final int TYPE_LEVEL = 2;
    public static final int TYPE_STATUS = 3;
    /**
     * The type screens register with: the status list, told of level, plug and unplug.
     */
    public static final int BATTERY_EVENT_TYPE = TYPE_STATUS;

    /**
     * These are plain lists, so a listener added twice is called twice, and each remove drops one
     * occurrence. A listener must not add or remove listeners during a callback, since the loop's
     * iterator would then throw ConcurrentModificationException.
     */
    private final List<BatteryCallback> chargeListeners = new ArrayList<>();
    private final List<BatteryCallback> unplugListeners = new ArrayList<>();
    private final List<BatteryCallback> levelListeners = new ArrayList<>();
    private final List<BatteryCallback> statusListeners = new ArrayList<>();
    /**
     * The last battery broadcast; plug and unplug broadcasts carry no battery extras.
     */
    private BatteryInfo lastInfo;

    /**
     * The battery broadcast is sticky, so the current one arrives right after registering.
     */
    public void register(Context context) {
        // One filter holds all three actions, so a single registration serves every list.
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            // The provider gets the intent before any listener is called.
            BatteryStatusProvider.getInstance().setStickyIntent(intent);
            lastInfo = new BatteryInfo(intent);
            for (BatteryCallback listener : levelListeners) {
                ((BatteryLevelListener) listener).onBatteryLevelChanged(lastInfo);
            }
            for (BatteryCallback listener : statusListeners) {
                ((BatteryEventListener) listener).onBatteryLevelChanged(lastInfo);
            }
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            // lastInfo is null until the first battery broadcast, so a plug listener called before
            // then gets null. Afterwards it gets the level and state of the most recent battery
            // broadcast, not values read at plug time.
            for (BatteryCallback listener : chargeListeners) {
                ((BatteryChargeListener) listener).onPlugged(lastInfo);
            }
            for (BatteryCallback listener : statusListeners) {
                ((BatteryEventListener) listener).onBatteryStateAdded(lastInfo);
            }
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            for (BatteryCallback listener : unplugListeners) {
                ((BatteryChargeListener) listener).onUnplugged(lastInfo);
            }
            for (BatteryCallback listener : statusListeners) {
                ((BatteryEventListener) listener).onBatteryStateRemoved(lastInfo);
            }
        }
    }

    /**
     * Each add method accepts any BatteryCallback, so the listener's type is checked only when
     * onReceive casts it.
     */
    public void addChargeListener(BatteryCallback listener) {
        chargeListeners.add(listener);
    }

    public void removeChargeListener(BatteryCallback listener) {
        chargeListeners.remove(listener);
    }

    public void addUnplugListener(BatteryCallback listener) {
        unplugListeners.add(listener);
    }

    public void removeUnplugListener(BatteryCallback listener) {
        unplugListeners.remove(listener);
    }

    public void addLevelListener(BatteryCallback listener) {
        levelListeners.add(listener);
    }

    public void removeLevelListener(BatteryCallback listener) {
        levelListeners.remove(listener);
    }

    public void addStatusListener(BatteryCallback listener) {
        statusListeners.add(listener);
    }

    public void removeStatusListener(BatteryCallback listener) {
        statusListeners.remove(listener);
    }
}
