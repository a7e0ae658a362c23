package apps.arcapps.cleaner.battery.receiver;

import apps.arcapps.cleaner.battery.state.BatteryInfo;

/**
 * Told when a charger is plugged in (charge list) or pulled out (unplug list).
 */
public interface BatteryChargeListener extends BatteryCallback {
    /**
     * info is the last battery broadcast's state, or null before one arrives.
     */
    void onPlugged(BatteryInfo info);

    void onUnplugged(BatteryInfo info);
}
