// Stand-in for Google Mobile Ads' UnifiedNativeAd (com.google.android.gms.ads.formats, not served
// by the registry here): the assets of a loaded native ad. With no ad server none is ever
// delivered, so the type has no implementation here.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
