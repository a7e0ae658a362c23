// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.formats, not served by the
// registry here): only the Image type the app reads an icon through.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
