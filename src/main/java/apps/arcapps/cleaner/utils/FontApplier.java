package apps.arcapps.cleaner.utils;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ui.text.font.TypefaceTable;

/**
 * Gives text views one of FontManager's typeface sets: each TextView (or every TextView inside a
 * ViewGroup) takes the table's typeface for its current style, so bold text gets the key-1 font
 * and italic the key-2 one. A style the table has no typeface for is left as it is.
 */
public class FontApplier {

    public static void applyFont(View view, TypefaceTable fonts) {
        // Groups are walked recursively; only TextViews and their subclasses change, and other
        // leaf views are skipped.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(group.getChildAt(i), fonts);
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface current = textView.getTypeface();
            // A view with no typeface counts as NORMAL; a bold one looks up the table under
            // Typeface.BOLD (1).
            Typeface typeface = fonts.get(current != null ? current.getStyle() : Typeface.NORMAL);
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        }
    }
}
