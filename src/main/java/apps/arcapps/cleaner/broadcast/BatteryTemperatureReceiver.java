/*
 * Reads the battery temperature extra from the received broadcast, using 0 if the extra is absent.
 */
package apps.arcapps.cleaner.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * 电池温度监听器
 */

public class BatteryTemperatureReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
    }
}
