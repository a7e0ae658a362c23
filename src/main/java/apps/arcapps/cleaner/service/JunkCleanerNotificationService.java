package apps.arcapps.cleaner.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.legacy.content.WakefulBroadcastReceiver;

import apps.arcapps.cleaner.broadcast.WakefulReceiver;
import apps.arcapps.cleaner.feature.appmanager.ApkItem;
import apps.arcapps.cleaner.feature.popup.PopupDialogs;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.systeminfo.StorageInfo;
import apps.arcapps.cleaner.utils.systeminfo.SystemInfoLoader;

import java.util.concurrent.TimeUnit;

/**
 * Runs on alarm wake-ups, sums reclaimable storage and shows a reminder popup when it is large
 * enough.
 */
public class JunkCleanerNotificationService extends IntentService {

    public JunkCleanerNotificationService() {
        super("apps.arcapaps.cleaner.service.JunkCleanerNotificationService");
    }

    /**
     * Sets a repeating alarm to show Notifications for the suitable Junk Cleaning.
     * Does nothing without storage permission.
     *
     * @param context the context to use to create the PendingIntent for the alarm.
     * @param checkIntervalInMillis How often the alarm should fire.
     */
    public static void scheduleAlarm(Context context, long checkIntervalInMillis) {
        if (!AppUtils.hasStoragePermission(context)) {
            return;
        }

        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The first check fires two hours after scheduling, then roughly every interval; inexact
        // timing lets the system batch the wake-ups.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + TimeUnit.HOURS.toMillis(2),
                checkIntervalInMillis,
                WakefulReceiver.createJunkReminderPendingIntent(context, 0));
    }

    /**
     * Looks up the reminder PendingIntent with FLAG_NO_CREATE and treats a non-null result as a
     * scheduled alarm.
     */
    public static boolean isAlarmSet(Context context) {
        PendingIntent pendingIntent =
                WakefulReceiver.createJunkReminderPendingIntent(context, PendingIntent.FLAG_NO_CREATE);
        return pendingIntent != null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Permission can be revoked after scheduling, so the alarm cancels itself rather than
        // firing uselessly.
        if (!AppUtils.hasStoragePermission(getApplicationContext())) {
            JunkCleanerNotificationService.cancelAlarm(getApplicationContext());
            return;
        }

        long totalSize = 0;
        for (StorageInfo storageInfo: SystemInfoLoader.getStorageInfos(getApplicationContext())) {
            totalSize += storageInfo.size;
        }
        for (ApkItem apkItem: SystemInfoLoader.getApkItems(this.getPackageManager())) {
            totalSize += apkItem.size;
        }

        // The threshold is 10,000,000 bytes of combined storage entries and APK files, about 10
        // MB.
        if (totalSize > 10000000) {
            PopupDialogs.showSizeNotification(getApplicationContext(), totalSize);
        }

        // Release the wake lock held by WakefulBroadcastReceiver.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Cancels a possible alarm and the PendingIntent associated with it.
     *
     * @param context a context to create the PendingIntent for the alarm.
     */
    public static void cancelAlarm(Context context) {
        // Must use the same request code and intent as scheduleAlarm so the alarm manager matches
        // and removes that alarm.
        PendingIntent pendingIntent =
                WakefulReceiver.createJunkReminderPendingIntent(context, 0);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
        pendingIntent.cancel();
    }
}
