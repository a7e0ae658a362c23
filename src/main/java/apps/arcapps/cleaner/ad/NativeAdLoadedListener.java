/*
 * Stores a freshly loaded ad on its owner and builds the view for the owner's type; the inflate
 * method then hands the view to the callback. With no callback, as after release, the ad is
 * dropped.
 */
package apps.arcapps.cleaner.ad;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import apps.arcapps.cleaner.log.AppLog;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final AdmobNativeAd owner;

    NativeAdLoadedListener(AdmobNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Show the ad.
        owner.loading = false;
        if (owner.callback != null) {
            owner.nativeAd = unifiedNativeAd;
            // GAME_APP has no case: its ad is stored, but no view is built and the callback hears
            // nothing.
            switch (owner.type) {
                case MEMORY_BANNER:
                case JUNK_BANNER:
                case POWER_BANNER:
                    owner.inflateBodyAdView(unifiedNativeAd);
                    break;
                case CHARGE_BANNER:
                    owner.inflateDefaultAdView(unifiedNativeAd);
                    break;
                case HOME_DIALOG:
                    owner.inflateIconAdView(unifiedNativeAd);
                    break;
                case GAME_BANNER:
                    owner.inflateMediaAdView(unifiedNativeAd);
                    break;
            }
            AppLog.debug("AdmobNativeAd", new StringBuilder().append("loaded: install ").append(owner.type).toString());
        }
    }

}
