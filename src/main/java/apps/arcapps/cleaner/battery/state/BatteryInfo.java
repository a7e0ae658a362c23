/*
 * Parses a battery-changed Intent into percent, level, plug state, temperature and voltage for
 * toString; a missing plug extra counts as AC.
 */
package apps.arcapps.cleaner.battery.state;

import android.content.Intent;
import android.os.BatteryManager;

public class BatteryInfo {
    private int percent;
    private int level = -1;
    private int scale = -1;
    private int plugged;
    private float temperature;
    private float voltage;

    public BatteryInfo(Intent batteryStatus) {
        //=====================================================
        // State
        //-----------------------------------------------------
        plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
        batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        // Temperature arrives in tenths of a degree Celsius and voltage in millivolts, so 312
        // becomes 31.2 and 3850 becomes 3.85.
        temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f;
        level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        // Truncates, so level 2 of scale 3 gives 66. A missing scale leaves 0, and the float
        // division then gives NaN or infinity, which the cast turns into 0 or Integer.MAX_VALUE.
        percent = (int) ((level / (float) scale) * 100);
        batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
    }

    @Override
    public String toString() {
        return new StringBuilder().append("percent:").append(percent)
                .append(",level:")
                .append(level)
                .append(",plugged:")
                .append(plugged)
                .append(",voltage:")
                .append(voltage)
                .append(",temperature:")
                .append(temperature).toString();
    }
}
