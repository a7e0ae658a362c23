package apps.arcapps.cleaner.battery.receiver;

import apps.arcapps.cleaner.battery.state.BatteryInfo;

/**
 * Told on every battery broadcast, with the new level.
 */
public interface BatteryLevelListener extends BatteryCallback {
    /**
     * Called on every battery broadcast, even when the level itself is unchanged.
     */
    void onBatteryLevelChanged(BatteryInfo info);
}
