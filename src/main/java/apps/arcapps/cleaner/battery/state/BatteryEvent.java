/*
 * Pairs a BatteryReceiver event type code with the callback to add or remove, with no setters;
 * BatteryMonitor routes it by type.
 */
package apps.arcapps.cleaner.battery.state;

import apps.arcapps.cleaner.battery.receiver.BatteryCallback;

public class BatteryEvent {
    private int type;
    private BatteryCallback listener;

    public BatteryEvent(final int type, final BatteryCallback listener) {
        this.type = type;
        this.listener = listener;
    }

    public int getType() {
        return type;
    }

    public BatteryCallback getListener() {
        return listener;
    }
}
