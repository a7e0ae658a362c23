/*
 * Handles taps on the app's notification actions: it cancels the originating notification,
 * collapses system dialogs and opens the chosen screen. The three factory methods build broadcast
 * PendingIntents aimed back at this receiver. Each factory marks the intent with one launch extra,
 * and onReceive picks the activity from whichever of those extras is present.
 */
package apps.arcapps.cleaner.broadcast;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import apps.arcapps.cleaner.feature.junk.JunkActivity;
import apps.arcapps.cleaner.feature.memory.MemoryActivity;
import apps.arcapps.cleaner.feature.mutenotification.MutedNotificationHolderActivity;

public class NotificationActionBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The factories store a null tag, so getStringExtra returns null and the id-only cancel is
        // used.
        String tag = intent.getStringExtra(EXTRA_NOTIFY_DISMISS_TAG);
        if (tag == null) {
            // If the id extra is missing, -1 is passed as the id.
            NotificationManagerCompat.from(context).cancel(intent.getIntExtra(EXTRA_NOTIFY_DISMISS_ID, -1));
        } else {
            NotificationManagerCompat.from(context).cancel(tag, intent.getIntExtra(EXTRA_NOTIFY_DISMISS_ID, -1));
        }
        // ACTION_CLOSE_SYSTEM_DIALOGS collapses the notification shade, so the launched activity
        // is visible.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        Intent launchIntent = null;
        // Only key presence is checked, in the order memory, junk, muted; the int stored under the
        // key is never read.
        if (intent.hasExtra(EXTRA_MEMORY_BOOST)) {
            launchIntent = new Intent(context, MemoryActivity.class);
        } else if (intent.hasExtra(EXTRA_JUNK_CLEAN)) {
            launchIntent = new Intent(context, JunkActivity.class);
        } else if (intent.hasExtra(EXTRA_MUTED_NOTIF_HOLDER)) {
            launchIntent = new Intent(context, MutedNotificationHolderActivity.class);
        }
        if (launchIntent == null) {
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver context.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }

    public static PendingIntent createMemoryBoostPendingIntent(Context context, int notifyId) {
        Intent intent = new Intent(context, NotificationActionBroadcastReceiver.class);
        intent.putExtra(EXTRA_MEMORY_BOOST, notifyId);
        intent.putExtra(EXTRA_NOTIFY_DISMISS_TAG, (String) null);
        intent.putExtra(EXTRA_NOTIFY_DISMISS_ID, notifyId);
        // notifyId doubles as the request code. Extras do not make PendingIntents distinct, so two
        // factories called with the same notifyId share one PendingIntent, and FLAG_UPDATE_CURRENT
        // replaces the earlier extras with the later ones.
        return PendingIntent.getBroadcast(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent createJunkCleanPendingIntent(Context context, int notifyId) {
        Intent intent = new Intent(context, NotificationActionBroadcastReceiver.class);
        intent.putExtra(EXTRA_JUNK_CLEAN, notifyId);
        intent.putExtra(EXTRA_NOTIFY_DISMISS_TAG, (String) null);
        intent.putExtra(EXTRA_NOTIFY_DISMISS_ID, notifyId);
        return PendingIntent.getBroadcast(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent createMutedNotificationPendingIntent(Context context, int notifyId) {
        Intent intent = new Intent(context, NotificationActionBroadcastReceiver.class);
        intent.putExtra(EXTRA_MUTED_NOTIF_HOLDER, notifyId);
        // No dismiss extras are set here, so onReceive takes the id-only cancel path with -1.
        return PendingIntent.getBroadcast(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static final String EXTRA_MEMORY_BOOST = "extra.launch.memory.boost";

    public static final String EXTRA_JUNK_CLEAN = "extra.launch.junk.clean";

    public static final String EXTRA_MUTED_NOTIF_HOLDER = "extra.launch.muted.notif.holder";

    public static final String EXTRA_NOTIFY_DISMISS_TAG = "notify_dismiss.tag";

    public static final String EXTRA_NOTIFY_DISMISS_ID = "notify_dismiss.id";
}
