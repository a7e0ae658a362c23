package apps.arcapps.cleaner.utils;

import android.content.Context;
import android.widget.TextView;

/**
 * Small string joins the screens share: toolbar titles made of two string resources, dates made of
 * a month resource and parts of a date, and builders started from a prefix.
 */
public class StringFormatter {

    /**
     * Appends the first resource, the separator and the second resource to the builder and returns
     * its whole text, e.g. "Call" + " " + "& SMS".
     */
    public static String joinResourceStrings(Context context, int firstResId, StringBuilder builder, String separator, int secondResId) {
        // The caller's builder is changed in place, so anything already in it leads the returned
        // text.
        builder.append(context.getString(firstResId));
        builder.append(separator);
        builder.append(context.getString(secondResId));
        return builder.toString();
    }

    /**
     * Appends the resource's text and then the suffix to the builder.
     */
    public static void appendResourceString(Context context, int resId, StringBuilder builder, String suffix) {
        builder.append(context.getString(resId));
        builder.append(suffix);
    }

    /**
     * Appends the text to the builder and shows the builder's whole text in the view.
     */
    public static void appendAndSetText(StringBuilder builder, String text, TextView view) {
        builder.append(text);
        view.setText(builder.toString());
    }

    public static String format(String prefix, String text) {
        // Java concatenation turns a null prefix or text into "null".
        return prefix + text;
    }

    public static String concat(String prefix, int number, String suffix) {
        // The int is written in decimal: ("Used ", 42, "%") gives "Used 42%".
        return prefix + number + suffix;
    }

    /**
     * A new builder holding the prefix, for further appends.
     */
    public static StringBuilder builderOf(String prefix) {
        // A null prefix throws NullPointerException.
        return new StringBuilder(prefix);
    }

}
