package apps.arcapps.cleaner.battery.receiver;

import apps.arcapps.cleaner.battery.state.BatteryInfo;

/**
 * Listener of the status list: told of level changes and of the charger being plugged in (added)
 * or pulled out (removed).
 */
public interface BatteryEventListener extends BatteryLevelListener {
    /**
     * info comes from the last battery broadcast, received before this plug event.
     */
    void onBatteryStateAdded(BatteryInfo info);

    void onBatteryStateRemoved(BatteryInfo info);
}
