/*
 * Loads typefaces from the app's assets and applies them to text views. The static helpers load a
 * font file on every call and set it on each view passed. The lazily created singleton builds two
 * TypefaceTable objects once, a body set and a title set, each keyed by small integers from string
 * resources, and hands them out through getters.
 */
package apps.arcapps.cleaner.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

public class FontManager {

    private static FontManager instance;

    /**
     * The varargs may be empty, in which case the font file is still loaded but no view is
     * changed.
     */
    public static void setLightFont(AssetManager assets,TextView... views){
        Typeface tf=Typeface.createFromAsset(assets,"fonts/Roboto_Light.ttf");
        for(TextView v: views){
            v.setTypeface(tf,Typeface.NORMAL);
        }
    }

    public static void setMediumFont(AssetManager assets,TextView... views){
        Typeface tf=Typeface.createFromAsset(assets,"fonts/Roboto_Medium.ttf");
        for(TextView v: views){
            v.setTypeface(tf,Typeface.NORMAL);
        }
    }

    private FontManager(Context context){
        ui.text.font.TypefaceTable.Builder builder= new ui.text.font.TypefaceTable.Builder();
        // The body table gets keys 0, 1 and 2, and the title table below also gets key 3.
        builder.put(0, Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_md_normal)));
        builder.put(1,Typeface.createFromAsset(context.getAssets(),context.getString(R.string.font_md_medium)));
        builder.put(2,Typeface.createFromAsset(context.getAssets(),context.getString(R.string.font_md_light)));
        bodyFonts=builder.build();
        builder=new ui.text.font.TypefaceTable.Builder();
        // Title entries are put with keys 1, 0, 2, 3 in that order.
        builder.put(1,Typeface.createFromAsset(context.getAssets(),context.getString(R.string.font_md_titleless)));
        builder.put(0,Typeface.createFromAsset(context.getAssets(),context.getString(R.string.font_md_title_nomaly)));
        builder.put(2,Typeface.createFromAsset(context.getAssets(),context.getString(R.string.font_md_title_light)));
        builder.put(3,Typeface.createFromAsset(context.getAssets(),context.getString(R.string.font_md_condensced)));
        titleFonts=builder.build();
    }

    public static FontManager getInstance(Context context){
        if(instance==null){
            // Only the application context is kept, so the cached instance holds no reference to
            // the activity or view that asked first. The first call decides the fonts for as long
            // as the static field lives.
            instance=new FontManager(context.getApplicationContext());
        }
        return instance;
    }

    private ui.text.font.TypefaceTable titleFonts;
    private ui.text.font.TypefaceTable bodyFonts;

    public ui.text.font.TypefaceTable getTitleFonts(){
        return titleFonts;
    }
    public ui.text.font.TypefaceTable getBodyFonts(){
        return bodyFonts;
    }
    // The boost button's fonts: the title set, as on the other screens' action buttons.
    public ui.text.font.TypefaceTable getTypeface(){
        return titleFonts;
    }

}
