package androidx.core.app;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Calendar;

/**
 * The app's own helpers that the screens call by this name: dp to pixels, byte sizes as text,
 * the translucent status bar, muted-notification dates and field type checks.
 */
public class CommonUtils {

    /**
     * Converts dp to whole pixels for the context's screen, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        // Uses this context's display metrics, so the result follows the density of the context's
        // resources.
        return dpToPx(dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Converts dp to whole pixels with the given metrics, rounded to the nearest pixel; 9 dp at
     * density 2 gives 18.
     */
    public static int dpToPx(float dp, DisplayMetrics metrics) {
        // Adding 0.5 before the int cast rounds half up for results of zero or more: 1.3 dp at
        // density 2 is 2.6 + 0.5 = 3.1, giving 3.
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * A byte count as text in the platform's units, e.g. "1.23 MB".
     */
    public static String formatSize(Context context, long bytes) {
        return formatSize(context, bytes, false);
    }

    /**
     * A byte count as text; the short form keeps fewer digits ("1.2 MB" instead of "1.23 MB").
     */
    public static String formatSize(Context context, long bytes, boolean shortForm) {
        // Formatter picks the unit and the decimal separator from the context's locale.
        return shortForm ? Formatter.formatShortFileSize(context, bytes) : Formatter.formatFileSize(context, bytes);
    }

    /**
     * The same text as {@link #formatSize(Context, long, boolean)} split in two: [0] the number, [1] the
     * unit.
     */
    public static String[] formatSizeParts(Context context, long bytes, boolean shortForm) {
        String text = formatSize(context, bytes, shortForm);
        // Walks back over the unit to just past the last digit: "1.23 MB" leaves end at 4, giving
        // "1.23" and "MB". With no digit at all, end reaches 0, so [0] is empty and [1] holds the
        // whole text.
        int end = text.length();
        while (end > 0 && !Character.isDigit(text.charAt(end - 1))) {
            end--;
        }
        return new String[]{strip(text.substring(0, end)), strip(text.substring(end))};
    }

    /**
     * Like String.trim, but also drops Unicode space characters such as the no-break space
     * (U+00A0), which isWhitespace does not count.
     */
    private static String strip(String s) {
        int start = 0;
        int end = s.length();
        while (start < end && (Character.isWhitespace(s.charAt(start)) || Character.isSpaceChar(s.charAt(start)))) {
            start++;
        }
        while (end > start && (Character.isWhitespace(s.charAt(end - 1)) || Character.isSpaceChar(s.charAt(end - 1)))) {
            end--;
        }
        return s.substring(start, end);
    }

    /**
     * Lets the window draw under a translucent status bar and moves the view's content down by the
     * status bar height, so its background shows behind the status bar; a view of fixed height
     * grows by the same amount.
     */
    public static void setTranslucentStatusBar(Activity activity, Window window, View view) {
        // The flag lets the content extend under the status bar; the padding below then keeps the
        // view's children out from under it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed height grows: MATCH_PARENT and WRAP_CONTENT are negative and 0 is skipped,
        // and a wrapping view grows through the padding anyway.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        // The height is added to the current padding, so a second call on the same view moves the
        // content down twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * The status bar height in pixels; 0 when the platform does not define status_bar_height.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Number of rows changed by the last INSERT, UPDATE or DELETE on this database.
     */
    public static int changedRows(SQLiteDatabase db) {
        // changes() is per connection, so this must run on the same database right after the
        // statement it reports on; rows changed by triggers are not counted.
        return (int) DatabaseUtils.longForQuery(db, "SELECT changes()", null);
    }

    /**
     * Whether notifications can be read and muted here: a notification listener with the
     * notification extras (title, text) needs KitKat.
     */
    public static boolean canReadNotifications() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Whether the text has at least one character.
     */
    public static boolean hasText(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * How many calendar days ago the time was: 0 today, 1 yesterday, and so on.
     */
    public static int daysAgo(long time) {
        // A future time on a later day gives a negative count.
        Calendar today = startOfDay(System.currentTimeMillis());
        Calendar day = startOfDay(time);
        // Rounded, as a day across a daylight saving change is an hour shorter or longer.
        return (int) Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / 86400000d);
    }

    private static Calendar startOfDay(long time) {
        // Days begin at midnight in the default time zone, the one Calendar.getInstance uses.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Whether the type is boolean, or also Boolean when orBoxed.
     */
    public static boolean isBoolean(Class<?> type, boolean orBoxed) {
        // Class objects are compared by identity; a null type gives false in all these checks.
        return type == boolean.class || (orBoxed && type == Boolean.class);
    }

    /**
     * Whether the type is byte, or also Byte when orBoxed.
     */
    public static boolean isByte(Class<?> type, boolean orBoxed) {
        return type == byte.class || (orBoxed && type == Byte.class);
    }

    /**
     * Whether the type is char, or also Character when orBoxed.
     */
    public static boolean isChar(Class<?> type, boolean orBoxed) {
        return type == char.class || (orBoxed && type == Character.class);
    }

    /**
     * Whether the type is double, or also Double when orBoxed.
     */
    public static boolean isDouble(Class<?> type, boolean orBoxed) {
        return type == double.class || (orBoxed && type == Double.class);
    }

    /**
     * Whether the type is float, or also Float when orBoxed.
     */
    public static boolean isFloat(Class<?> type, boolean orBoxed) {
        return type == float.class || (orBoxed && type == Float.class);
    }

    /**
     * Whether the type is int, or also Integer when orBoxed.
     */
    public static boolean isInt(Class<?> type, boolean orBoxed) {
        return type == int.class || (orBoxed && type == Integer.class);
    }

    /**
     * Whether the type is long, or also Long when orBoxed.
     */
    public static boolean isLong(Class<?> type, boolean orBoxed) {
        return type == long.class || (orBoxed && type == Long.class);
    }

    /**
     * Whether the type is short, or also Short when orBoxed.
     */
    public static boolean isShort(Class<?> type, boolean orBoxed) {
        return type == short.class || (orBoxed && type == Short.class);
    }
}
