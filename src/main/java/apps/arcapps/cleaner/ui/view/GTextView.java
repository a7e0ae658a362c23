/*
 * Extends TextView with fonts chosen in XML and with HTML text. Typefaces are loaded from the
 * assets fonts folder and kept in a static map shared by every instance, so each cached path is
 * created only once rather than once per view. A custom font name attribute takes precedence over
 * the numeric type attribute, and only type 1 maps to a bundled font.
 */
package apps.arcapps.cleaner.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import apps.arcapps.cleaner.utils.StringFormatter;

import apps.arcapps.cleaner.R;

import java.util.HashMap;
import java.util.Map;

public class GTextView extends TextView {
    public static final String ANZU_FONT_FILE_NAME = "APJapanesefontF.ttf";
    /**
     * Keyed by asset path; created lazily by the first attribute constructor and never cleared.
     */
    static Map<String, Typeface> stMap;

    public GTextView(Context context) {
        super(context);
    }

    /**
     * Returns null for any id other than 1.
     */
    public String getTypefaceKey(Context context, int id) {
        if (id != 1) {
            return null;
        }
        return StringFormatter.format("fonts/", "APJapanesefontF.ttf");
    }

    public void setHtmlText(String text) {
        // Html.fromHtml parses the markup into styled spans before it is set.
        setText(Html.fromHtml(text));
    }

    public GTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skips font loading in the layout editor preview.
        if (!isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GTextView);
            // Index 0 holds the numeric type and index 1 the name of a custom font file under
            // fonts/.
            int type = a.getInt(0, 0);
            String customFont = a.getString(1);
            if (stMap == null) {
                stMap = new HashMap<>();
            }
            if (customFont != null) {
                stMap.containsKey("fonts/" + customFont);
                if (!stMap.containsKey("fonts/" + customFont)) {
                    stMap.put(StringFormatter.format("fonts/", customFont), Typeface.createFromAsset(context.getAssets(), "fonts/" + customFont));
                }
                setTypeface(stMap.get("fonts/" + customFont));
            } else if (type == 1) {
                // Only type 1 has an asset path.
                String assetPath = getTypefaceKey(context, a.getInt(0, 0));
                if (!stMap.containsKey(assetPath)) {
                    stMap.put(assetPath, Typeface.createFromAsset(context.getAssets(), assetPath));
                }
                setTypeface(stMap.get(assetPath));
            }
        }
    }

    public void setHtmlText(Context context, int resourceId) {
        setText(Html.fromHtml(context.getString(resourceId)));
    }
}
