/*
 * Mutable holder pairing an ad type with either a bitmap or a ready view; DialogAdListener fills
 * only the view.
 */
package apps.arcapps.cleaner.feature.suggestions;

import android.graphics.Bitmap;
import android.view.View;

import apps.arcapps.cleaner.ad.AdConfig;

public class LoadedAd {
    public Bitmap bitmap;
    public AdConfig.AdType adType;
    public View view;

    public LoadedAd(AdConfig.AdType adType, Bitmap bitmap, View view) {
        this.bitmap = bitmap;
        this.adType = adType;
        this.view = view;
    }
}
