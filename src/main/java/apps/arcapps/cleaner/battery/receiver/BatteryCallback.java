package apps.arcapps.cleaner.battery.receiver;

/**
 * Marker type for anything that can be added to one of the battery receiver's listener lists.
 */
public interface BatteryCallback {
}
