/*
 * Static helpers that post two kinds of custom-layout notifications and show two kinds of
 * AlertDialog. The notification methods wrap their figure in an HTML colour tag, load resource
 * texts and pass everything to postNotification, which builds a RemoteViews layout and posts it
 * under a fixed id. Each dialog method keeps the dialog it creates in a static field, so
 * dismissJunkDialog and dismissNotifyDialog can close it later from elsewhere. A new call
 * overwrites that field without closing an earlier dialog.
 */
package apps.arcapps.cleaner.feature.popup;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RemoteViews;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.broadcast.NotificationActionBroadcastReceiver;
import apps.arcapps.cleaner.ui.base.BaseActivity;

public final class PopupDialogs {

    /**
     * Last dialog from showConfirmDialog, cleared by dismissJunkDialog; being static, it keeps the
     * dialog and its context reachable until cleared.
     */
    private static AlertDialog junkDialog;
    /**
     * Last dialog from showDialog, cleared by dismissNotifyDialog.
     */
    private static AlertDialog notifyDialog;

    /**
     * Run by OkClickListener and DismissListener for the confirm dialog.
     */
    public interface ResultCallback {

        void onResult();
    }

    public static void showMemoryNotification(Context context, int memoryUsagePercent) {

        // Values outside 0 to 100 throw IllegalArgumentException before anything is posted.
        if (memoryUsagePercent < 0 || memoryUsagePercent > 100) {
            throw new IllegalArgumentException("memoryUsagePercent must be in interval [0, 100]");
        }

        // For 72 this gives <font color=#d94435>72%</font>, which Html.fromHtml turns into a
        // coloured span inside the formatted resource text.
        String percentageText = "<font color=#d94435>" + memoryUsagePercent + "%</font>";

        Resources res = context.getResources();
        Spanned contentText = Html.fromHtml(res.getString(R.string.notification_contentText,percentageText));

        String titleText = res.getString(R.string.notification_content_title);
        int largeIconRes = R.mipmap.ic_widget_ram;
        String buttonText = res.getString(R.string.notification_button_text);
        // 9991 is both the pending intent's request code and the notification id, so a new memory
        // notification replaces the previous one instead of stacking.
        PendingIntent intentForButton = NotificationActionBroadcastReceiver.createMemoryBoostPendingIntent(context, 9991);
        int notificationId = 9991;

        postNotification(context, contentText, titleText, largeIconRes, buttonText, intentForButton, notificationId);
    }

    public static void showSizeNotification(Context context, long availableSize) {
        Resources res = context.getResources();
        // Follows the same pattern as the memory notification: the formatted size is wrapped in a
        // font tag so it shows in colour.
        String coloredAvailableSizeStr =
                "<font color=#f47c20>" + androidx.core.app.CommonUtils.formatSize(context, availableSize) + "</font>";
        Spanned contentText = Html.fromHtml(res.getString(R.string.notification2_content_text,coloredAvailableSizeStr));
        String titleText = res.getString(R.string.notification2_content_title);
        int largeIconRes = R.mipmap.ic_widget_internal_sdcard;
        String buttonText = res.getString(R.string.notification2_button_text);
        // 9992 keeps this notification and its pending intent apart from the memory one, and a
        // repeat call replaces the earlier size notification.
        PendingIntent intentForButton = NotificationActionBroadcastReceiver.createJunkCleanPendingIntent(context, 9992);
        int notificationId = 9992;
        postNotification(context, contentText, titleText, largeIconRes, buttonText, intentForButton, notificationId);
    }

    /**
     * The positive button wraps okListener in IntentDialogClickListener, which also starts the
     * intent and shows a toast built from titleForToast and contentForToast. The negative button
     * and dismissal go straight to noListener and dismissListener.
     */
    public static void showDialog(Activity activity, Intent intent, String title, String okButtonText, String noButtonText,
                                  String titleForToast, String contentForToast,
                                  DialogInterface.OnClickListener okListener,
                                  DialogInterface.OnClickListener noListener,
                                  DialogInterface.OnDismissListener dismissListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        DialogInterface.OnClickListener clickListener =
                new IntentDialogClickListener(okListener, activity, intent, titleForToast, contentForToast);
        builder.setPositiveButton(okButtonText, clickListener);
        builder.setNegativeButton(noButtonText, noListener);
        builder.setOnDismissListener(dismissListener);
        notifyDialog = builder.create();
        try {
            // The cast requires a BaseActivity; any other Activity throws ClassCastException,
            // which the catch swallows, so the dialog is not shown. A finishing activity or an
            // already showing dialog is also skipped.
            if (!((BaseActivity) activity).isFinishing() && notifyDialog != null && !notifyDialog.isShowing()) {
                notifyDialog.show();
            }
        } catch (Exception e) {
            //Ignore
        }

        // AlertDialog creates its buttons only when shown, so getButton returns null if show was
        // skipped, and then the styling below is skipped too.
        Window window = notifyDialog.getWindow();
        Button positiveButton = notifyDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = notifyDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (window != null && positiveButton != null && negativeButton != null) {
            positiveButton.setTextColor(activity.getResources().getColor(R.color.color_popdialog_positive));
            negativeButton.setTextColor(Color.parseColor("#000000"));
            window.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        }
    }

    /**
     * Fills the custom layout with the title, detail, icon and button text, and points both the
     * button and the whole notification at the same pending intent.
     */
    private static void postNotification(Context context, CharSequence contentText, CharSequence contentTitleText,
                                         int largeIconRes, String buttonText, PendingIntent intentForButton,
                                         int notificationId) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
        rv.setTextViewText(R.id.notification_title, contentTitleText);
        rv.setTextViewText(R.id.notification_detail, contentText);
        rv.setImageViewResource(R.id.icon, largeIconRes);
        // RemoteViews calls the named method, setText, on the button text view when the layout is
        // applied.
        rv.setCharSequence(R.id.notification_button_text, "setText", buttonText);
        rv.setOnClickPendingIntent(R.id.notification_button, intentForButton);

        NotificationCompat.Builder builder;
        // API 26 and later need a channel; creating one again with an existing id does not make a
        // duplicate, so calling this on every post is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel =
                    new NotificationChannel("notification_widget_reminder_channel_id",
                                            "notification_widget_reminder_chanel_name",
                                            NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(context, "notification_widget_reminder_channel_id");
        } else {
            // Before API 26 there are no channels, so a null channel id is passed.
            builder = new NotificationCompat.Builder(context, (String) null);
        }
        NotificationManagerCompat nm = NotificationManagerCompat.from(context);

        builder.setSmallIcon(R.mipmap.ic_launcher_leak_widget);
        builder.setContentTitle(contentTitleText);
        builder.setContentText(contentText);
        // Auto cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);
        builder.setContentIntent(intentForButton);
        builder.setContent(rv);

        nm.notify(notificationId, builder.build());
    }


    /**
     * Joins the app names with commas for the title and the toast: "A", "B", "C" gives "A, B" plus
     * ", " then "C", that is "A, B, C", and a single name stays as is. At least one name is
     * required; with none the loop is skipped, i stays 0 and appNames[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void showConfirmDialog(Context context, WindowManager windowManager, ResultCallback callback,
                                         String... appNames) {
        StringBuilder appName = new StringBuilder();

        int size = appNames.length;
        int i;
        for (i = 0; i < size - 1; i++) {
            appName.append(appNames[i]).append(", ");
        }
        appName.append(appNames[i]);
        String appNameStr = appName.toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(String.format(context.getResources().getString(R.string.applock_lock_settings),
                                               appNameStr));

        // The positive button opens this app's settings page and removes the dismiss listener; the
        // negative button and any other dismissal run callback.
        builder.setPositiveButton(R.string.applock_lock_settings_intent, new AppSettingsClickListener(context, windowManager, appNameStr));
        builder.setNegativeButton(R.string.ok, new OkClickListener(callback));
        builder.setOnDismissListener(new DismissListener(callback));
        junkDialog = builder.create();
        try {
            // As in showDialog, context must be a BaseActivity or the cast fails inside the try
            // and nothing is shown.
            if (!((BaseActivity) context).isFinishing() && junkDialog != null && !junkDialog.isShowing()) {
                junkDialog.show();
            }
        } catch (Exception e) {
            //Ignore
        }

        // The buttons exist only after show, so the colours are applied only when the dialog
        // actually appeared.
        Window window = junkDialog.getWindow();
        Button positiveButton = junkDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = junkDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (window != null && positiveButton != null && negativeButton != null) {
            positiveButton.setTextColor(Color.parseColor("#1fa84a"));
            negativeButton.setTextColor(Color.parseColor("#ffffff"));
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#374449")));
        }
    }

    /**
     * Closes the confirm dialog if it is showing and drops the reference, so a second call does
     * nothing; any exception thrown while dismissing is ignored.
     */
    public static void dismissJunkDialog() {
        try {
            if (junkDialog != null) {
                if (junkDialog.isShowing()) {
                    junkDialog.dismiss();
                }
                junkDialog = null;
            }
        } catch (Exception e) {
            //Ignore
        }
    }

    /**
     * Works like dismissJunkDialog, for the dialog from showDialog.
     */
    public static void dismissNotifyDialog() {
        try {
            if (notifyDialog != null) {
                if (notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
                notifyDialog = null;
            }
        } catch (Exception e) {
            //Ignore
        }
    }
}
