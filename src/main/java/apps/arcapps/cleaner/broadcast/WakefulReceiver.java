/*
 * Relays the junk reminder alarm into JunkCleanerNotificationService while holding a wake lock, so
 * the device stays awake until the service starts.
 */
package apps.arcapps.cleaner.broadcast;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import apps.arcapps.cleaner.service.JunkCleanerNotificationService;

public class WakefulReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only broadcasts carrying the reminder extra start the service.
        if (intent.hasExtra(EXTRA_LAUNCH_JUNK_REMINDER)) {
            WakefulBroadcastReceiver.startWakefulService(context, new Intent(context, JunkCleanerNotificationService.class));
        }
    }

    public static PendingIntent createJunkReminderPendingIntent(Context context, int flags) {
        Intent intent = new Intent(context, WakefulReceiver.class);
        intent.putExtra(EXTRA_LAUNCH_JUNK_REMINDER, LAUNCH_CODE);
        // The fixed request code means every call addresses the same PendingIntent, so the
        // caller's flags decide whether it is created, updated or only looked up.
        return PendingIntent.getBroadcast(context, LAUNCH_CODE, intent, flags);
    }

    private static final String EXTRA_LAUNCH_JUNK_REMINDER = "extra.launch.junk.reminder";

    private static final int LAUNCH_CODE = 925823;
}
