/*
 * Reacts to battery events and estimates charging time. startMonitoring registers a
 * BatteryReceiver and subscribes this object for charge, unplug and level events, with notifyStart
 * and notifyStop mapping each BatteryEvent's type to the receiver's add or remove method.
 * onPlugged opens the charge screen and sets a static flag that onUnplugged clears, and
 * showChargeScreenIfNeeded reopens the screen while the flag is set. Level, percent and plug state
 * come from BatteryStatusProvider, and estimateRemainingTime turns percent into hours and minutes
 * using a capacity guessed from the Android version.
 */
package apps.arcapps.cleaner.battery.monitor;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.battery.chargescreen.ChargeScreenActivity;
import apps.arcapps.cleaner.battery.receiver.BatteryChargeListener;
import apps.arcapps.cleaner.battery.receiver.BatteryEventListener;
import apps.arcapps.cleaner.battery.receiver.BatteryLevelListener;
import apps.arcapps.cleaner.battery.receiver.BatteryReceiver;
import apps.arcapps.cleaner.battery.state.BatteryEvent;
import apps.arcapps.cleaner.battery.state.BatteryInfo;
import apps.arcapps.cleaner.battery.state.BatteryStatus;
import apps.arcapps.cleaner.battery.status.BatteryStatusProvider;

public class BatteryMonitor implements BatteryService, BatteryChargeListener, BatteryLevelListener, BatteryEventListener {
    private static final String TAG = BatteryMonitor.class.getSimpleName();
    private BatteryReceiver receiver;
    private Context context = App.getInstance();
    private BatteryEvent chargeEvent;
    private BatteryEvent unplugEvent;
    private BatteryEvent levelEvent;
    private BatteryStatusProvider statusProvider;
    /**
     * Static, so every instance and isChargeScreenVisible share one flag.
     */
    private static boolean chargeScreenVisible;

    /**
     * Package-private; code outside this package obtains it from BatteryServiceRegistry.
     */
    BatteryMonitor() {
        this.statusProvider = BatteryStatusProvider.getInstance();
    }

    /**
     * Routes the event's callback to the receiver list for its type. Unknown types are ignored,
     * and nothing happens before startMonitoring has created the receiver.
     */
    public void notifyStart(BatteryEvent event) {
        if (event == null || receiver == null) {
            return;
        }
        if (BatteryReceiver.TYPE_CHARGE == event.getType()) {
            receiver.addChargeListener(event.getListener());
        } else if (BatteryReceiver.TYPE_UNPLUG == event.getType()) {
            receiver.addUnplugListener(event.getListener());
        } else if (BatteryReceiver.TYPE_LEVEL == event.getType()) {
            receiver.addLevelListener(event.getListener());
        } else if (BatteryReceiver.TYPE_STATUS == event.getType()) {
            receiver.addStatusListener(event.getListener());
        }
    }

    public void notifyStop(BatteryEvent event) {
        if (receiver == null || event == null) {
            return;
        }
        if (BatteryReceiver.TYPE_CHARGE == event.getType()) {
            receiver.removeChargeListener(event.getListener());
        } else if (BatteryReceiver.TYPE_UNPLUG == event.getType()) {
            receiver.removeUnplugListener(event.getListener());
        } else if (BatteryReceiver.TYPE_LEVEL == event.getType()) {
            receiver.removeLevelListener(event.getListener());
        } else if (BatteryReceiver.TYPE_STATUS == event.getType()) {
            receiver.removeStatusListener(event.getListener());
        }
    }

    /**
     * Worked case on API 26 with AC power at 40 percent: capacity is 3200, remaining is
     * 3200*60/100 = 1920, hour = 1920/950 = 2, and minute = (20/950)*60 truncated to 1. Any plug
     * state other than AC, including unplugged, uses 700 per hour; at 100 percent both values are
     * 0.
     */
    public BatteryStatus estimateRemainingTime() {
        Integer[] remainingTime = null;
        int plugged = statusProvider.getPlugged();
        BatteryStatus batteryStatus = null;
        int percent = this.statusProvider.getPercent();


        int mAh;
        int chargeRate = 0;
        int hour = 0;
        int minute = 0;
        remainingTime = new Integer[2];

        // Assumed battery capacity by Android version
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mAh = 2300;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mAh = 2400;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            mAh = 2700;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            mAh = 3000;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mAh = 3100;
        } else {
            mAh = 3200;
        }

        // Assumed charge rate per hour
        if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
            chargeRate = 950;
        } else {
            chargeRate = 700;
        }
        mAh = (int) (mAh * (100 - percent) / 100.0f);

        hour = (mAh / chargeRate);
        minute = (int) ((mAh % chargeRate) / (float) chargeRate * 60);

        remainingTime[0] = hour;
        remainingTime[1] = minute;

        batteryStatus = new BatteryStatus();
        batteryStatus.setHour(hour);
        batteryStatus.setMinute(minute);

        return batteryStatus;
    }

    @Override
    public void onBatteryStateAdded(BatteryInfo info) {

    }

    @Override
    public void onBatteryLevelChanged(BatteryInfo info) {

    }

    @Override
    public void onBatteryStateRemoved(BatteryInfo info) {

    }

    /**
     * Launches the charge screen and records it, so showChargeScreenIfNeeded can reopen it until
     * onUnplugged clears the flag.
     */
    public void onPlugged(BatteryInfo info) {
        // Show charge screen
        ChargeScreenActivity.launch(context);
        chargeScreenVisible = true;
    }

    public void onUnplugged(BatteryInfo info) {
        chargeScreenVisible = false;
    }

    public void refresh() {

    }


    public void reset() {

    }

    public void showChargeScreenIfNeeded() {
        if (chargeScreenVisible) {
            ChargeScreenActivity.launch(context);
        }
    }

    /**
     * Returns before registering anything when a certain other package is installed, leaving
     * receiver null so later notifyStart and notifyStop calls do nothing.
     */
    public void startMonitoring() {
        apps.arcapps.cleaner.utils.AppUtils.isAppEnabled("com.android.vending", context);
        if (apps.arcapps.cleaner.utils.AppUtils.isPackageInstalled("com.cylerex.keepsecret", context)) {
            return;
        }
        receiver = new BatteryReceiver();
        // The receiver must exist before the notifyStart calls below, which return early on a null
        // receiver. Status events are not subscribed here.
        receiver.register(context);

        chargeEvent = new BatteryEvent(BatteryReceiver.TYPE_CHARGE, this);
        notifyStart(chargeEvent);

        unplugEvent = new BatteryEvent(BatteryReceiver.TYPE_UNPLUG, this);
        notifyStart(unplugEvent);

        levelEvent = new BatteryEvent(BatteryReceiver.TYPE_LEVEL, this);
        notifyStart(levelEvent);
    }

    public static boolean isChargeScreenVisible() {
        return chargeScreenVisible;
    }

    /**
     * Raw level from the sticky battery Intent; getPercent scales it by the Intent's scale.
     */
    public int getLevel() {
        return statusProvider.getLevel();
    }

    public int getPercent() {
        return statusProvider.getPercent();
    }

}
