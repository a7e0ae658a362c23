/*
 * Adapts a posted status bar notification for the muted list: it exposes the title, text, content
 * intent and post time, decodes the posting app's small icon, and orders entries newest first.
 * Equality and hashing use only the id and package, so a repost of the same id by the same app
 * matches the stored entry.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import apps.arcapps.cleaner.utils.AppUtils;

/**
 * Wraps a StatusBarNotification; identity is the notification id and package, ignoring the tag.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class MutedNotification {

    private final StatusBarNotification statusBarNotification;

    public MutedNotification(StatusBarNotification statusBarNotification) {
        this.statusBarNotification = statusBarNotification;
    }

    public PendingIntent getContentIntent() {
        return statusBarNotification.getNotification().contentIntent;
    }

    public String getText() {
        CharSequence cs = statusBarNotification.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
        // Converts the text extra to a String, passing null through when the notification has no
        // text.
        return cs == null ? null : cs.toString();
    }

    public Notification getNotification() {
        return statusBarNotification.getNotification();
    }

    public String getPackageName() {
        return statusBarNotification.getPackageName();
    }

    public long getPostTime() {
        return statusBarNotification.getPostTime();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MutedNotification)) return false;
        MutedNotification other = (MutedNotification) o;
        return statusBarNotification.getId() == other.statusBarNotification.getId()
                && getPackageName().equals(other.getPackageName());
    }

    public String getTitle() {
        return statusBarNotification.getNotification().extras.getString(Notification.EXTRA_TITLE);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Uses the id and package, matching equals.
        result = 31 * result + statusBarNotification.getId();
        result = 31 * result + getPackageName().hashCode();
        return result;
    }

    public Bitmap loadAppIcon(Context context) {
        try {
            // The icon id belongs to the posting app, so it is decoded against that package's
            // resources; any exception along the way returns null.
            Context packageContext = AppUtils.getPackageContext(
                    context, statusBarNotification.getPackageName());
            Resources resources = packageContext.getResources();
            return BitmapFactory.decodeResource(resources, statusBarNotification.getNotification().icon);
        } catch (Exception e) {
            return null;
        }
    }

    public static int compareByTime(MutedNotification mutedNotification, MutedNotification other) {
        // Sorts newest first: post times 100 and 200 give Double.compare -1, negated to 1, so the
        // entry at 100 goes after the one at 200.
        return Double.compare(mutedNotification.getPostTime(), other.getPostTime()) * -1;
    }
}
