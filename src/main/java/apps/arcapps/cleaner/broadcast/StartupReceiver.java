/*
 * Restores the app's background work from saved preferences whenever this receiver fires: the junk
 * reminder alarm, the low-memory reminder and the persistent notification widget service. Each one
 * is gated by its own boolean preference.
 */
package apps.arcapps.cleaner.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.service.JunkCleanerNotificationService;
import apps.arcapps.cleaner.service.NotificationWidgetService;
import apps.arcapps.cleaner.service.LowMemoryReminder;

import java.util.concurrent.TimeUnit;

public class StartupReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (GlobalPreferences.INSTANCE.getBoolean("pref_key_junk_reminder", true)) {
            // The frequency is stored as a string of days. The default "3" becomes
            // TimeUnit.DAYS.toMillis(3) = 259,200,000 ms, and a non-numeric value makes
            // Integer.valueOf throw NumberFormatException.
            int freq = Integer.valueOf(GlobalPreferences.INSTANCE.getString("pref_key_junk_reminder_day_frequency", "3"));
            JunkCleanerNotificationService.scheduleAlarm(context, TimeUnit.DAYS.toMillis(freq));
        }
        if (GlobalPreferences.INSTANCE.getBoolean("pref_key_low_memory_reminder", true)) {
            LowMemoryReminder.scheduleReminder();
        }
        // 是否开启常驻快捷栏
        if (GlobalPreferences.INSTANCE.getBoolean("pref_key_toggle_widget", false)) {
            // From Android O, background apps must use startForegroundService, and the started
            // service must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(NotificationWidgetService.createServiceIntent(context.getApplicationContext()));
            } else {
                context.startService(NotificationWidgetService.createServiceIntent(context.getApplicationContext()));
            }
        }
    }
}
