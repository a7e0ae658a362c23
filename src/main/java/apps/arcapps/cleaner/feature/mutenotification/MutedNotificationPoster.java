/*
 * Builds and posts one summary notification for the muted list, replacing the previous one because
 * the same id is used each time. The text shows the list's count, up to eight distinct app icons
 * fill fixed slots with a more marker beyond that, the clear view gets a pending intent from
 * NotificationActionBroadcastReceiver, and tapping the body opens MemoryActivity. Nothing is
 * posted unless CommonUtils.canReadNotifications returns true; clearNotification cancels the
 * summary.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.broadcast.NotificationActionBroadcastReceiver;
import apps.arcapps.cleaner.feature.memory.MemoryActivity;

import java.util.ArrayList;
import java.util.List;

public class MutedNotificationPoster {
    private static final int NOTIFICATION_ID = 995115;
    /**
     * Eight icon slots in layout order; the loops below show the first n and hide the rest.
     */
    private static final int[] appIconViewIds = new int[]{
            R.id.muted_icon_1, R.id.muted_icon_2, R.id.muted_icon_3, R.id.muted_icon_4, R.id.muted_icon_5, R.id.muted_icon_6, R.id.muted_icon_7, R.id.muted_icon_8
    };

    public static void clearNotification(Context context) {
        androidx.core.app.NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }

    public static void showNotification(List<MutedNotification> notifications, Context context) {
        if (androidx.core.app.CommonUtils.canReadNotifications()) {
            Notification notification;
            // The count is taken before deduplication, so the text counts every entry while the
            // icons show only distinct ones.
            String numberText =
                    new StringBuilder("<font color=#4cb860>").append(notifications.size()).append("</font>").toString();
            String notificationText = context.getResources().getString(R.string.holder_notification_message, numberText);
            RemoteViews remoteViews =
                    new RemoteViews(context.getPackageName(), R.layout.notification_muted);
            remoteViews.setTextViewText(R.id.muted_notification_text, Html.fromHtml(notificationText));
            remoteViews.setOnClickPendingIntent(R.id.muted_notification_clear,
                    NotificationActionBroadcastReceiver.createMutedNotificationPendingIntent(context, NOTIFICATION_ID));
            Intent notificationIntent = new Intent(context.getApplicationContext(), MemoryActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from outside an activity
            // context.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            remoteViews.setOnClickPendingIntent(R.id.muted_notification_root, PendingIntent.getActivity(context, NOTIFICATION_ID, notificationIntent, 0));
            // Lists of zero or one entry can't hold duplicates, so the scan is skipped.
            if (notifications.size() >= 2) {
                // Keep only the last entry per package and icon
                ArrayList<MutedNotification> notificationsDeDuplicated = new ArrayList<>();
                // An entry is skipped when any later entry has the same package and icon id, so
                // the last one survives in its place: A1, B, A1 becomes B, A1.
                for (int i = 0; i < notifications.size(); i++) {
                    int j;
                    boolean duplicate = false;
                    for (j = i + 1; j < notifications.size(); j++) {
                        MutedNotification a = notifications.get(i);
                        MutedNotification b = notifications.get(j);
                        if (a.getPackageName().equals(b.getPackageName()) && a.getNotification().icon == b.getNotification().icon) {
                            duplicate = true;
                            break;
                        }
                    }
                    if (!duplicate) {
                        notificationsDeDuplicated.add(notifications.get(i));
                    }
                }
                notifications = notificationsDeDuplicated;
            }
            // At most eight icons are drawn; the more marker shows only when more than eight
            // distinct entries remain, so ten gives eight icons plus the marker.
            int minSize = Math.min(8, notifications.size());
            boolean showMore = notifications.size() > 8;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Android O and later require a channel; creating one with an existing id does not
                // add a second channel.
                notificationManager.createNotificationChannel(new NotificationChannel("notification_channel_id",
                        "notification_chanel_name", NotificationManager.IMPORTANCE_DEFAULT));
                notification = new Notification.Builder(context, "notification_channel_id").setSmallIcon(
                        R.mipmap.ic_notification_small).setCustomContentView(remoteViews).build();
            } else {
                // Older versions ignore the channel, so a null channel id is passed.
                androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, (String) null);
                builder.setSmallIcon(R.mipmap.ic_notification_small);
                builder.setCustomContentView(remoteViews);
                notification = builder.build();
            }
            List<MutedNotification> iconNotifications = notifications.subList(0, minSize);
            if (iconNotifications.size() > 8) {
                throw new IllegalArgumentException("App icon number must be <= " + 8);
            }
            // Each shown slot gets the app icon bitmap, which is null when loadAppIcon could not
            // decode it.
            for (int i = 0; i < iconNotifications.size(); i++) {
                remoteViews.setImageViewBitmap(appIconViewIds[i], iconNotifications.get(i).loadAppIcon(context));
                remoteViews.setViewVisibility(appIconViewIds[i], View.VISIBLE);
            }
            // Slots past the drawn count are hidden; with an empty list all eight are.
            for (int i = iconNotifications.size(); i < 8; i++) {
                remoteViews.setViewVisibility(appIconViewIds[i], View.GONE);
            }
            remoteViews.setViewVisibility(R.id.muted_icon_more, showMore ? View.VISIBLE : View.GONE);
            // Posting under the fixed id replaces any summary already shown.
            androidx.core.app.NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification);
        }
    }
}
