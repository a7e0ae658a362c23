/*
 * Answers battery level, percent and plug state from one stored battery-changed sticky Intent. The
 * constructor gets it by registering a null receiver, which returns the current sticky broadcast
 * without subscribing, so values stay fixed until setStickyIntent supplies a newer Intent.
 */
package apps.arcapps.cleaner.battery.status;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import apps.arcapps.cleaner.App;

/**
 * Singleton built eagerly at class load, so App.getInstance() must already be usable by then.
 */
public class BatteryStatusProvider {

    private static BatteryStatusProvider instance = new BatteryStatusProvider();
    private Context context;
    private Intent stickyIntent;

    private BatteryStatusProvider() {
        this.context = App.getInstance();
        this.stickyIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static BatteryStatusProvider getInstance() {
        return instance;
    }

    public void setStickyIntent(Intent stickyIntent) {
        this.stickyIntent = stickyIntent;
    }

    public int getPercent() {
        // With scale 0 the float division gives NaN or infinity, which the cast turns into 0 or
        // Integer.MAX_VALUE.
        return (int) (getLevel() / (float) stickyIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 0) * 100);
    }

    public int getPlugged() {
        // A missing extra counts as AC, while a device on battery reports 0.
        return stickyIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
    }

    public int getLevel() {
        return stickyIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    }


}
