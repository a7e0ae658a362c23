package apps.arcapps.cleaner.feature.suggestions;

import android.view.View;

import apps.arcapps.cleaner.ad.AdCallback;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.ad.AdSlot;
import apps.arcapps.cleaner.log.AppLog;

/**
 * Receives the result of one dialog ad request and stores it under its type.
 */
class DialogAdListener implements AdCallback {
    final DialogAdLoader loader;
    final AdConfig.AdType adType;

    DialogAdListener(DialogAdLoader dialogAdLoader, AdConfig.AdType adType) {
        this.loader = dialogAdLoader;
        this.adType = adType;
    }

    @Override
    public void onAdResult(boolean success, AdSlot adData, View view) {
        AppLog.debug("LargeAdLoader", "onAdLoaded dialog, success: %s, adData: %s", success, adData);
        // A failed result, or one with neither data nor a view, leaves any earlier cached ad in
        // place.
        if (success && (adData != null || view != null)) {
            // Only ads delivered as a ready view are cached for display
            if (view != null) {
                // No bitmap is stored; the ad is displayed only through its view. It replaces any
                // ad already cached for this type.
                this.loader.ads.put(this.adType, new LoadedAd(this.adType, null, view));
            } else if (adData != null) {
                // Data-only ads are reported as failures, not cached.
                this.loader.onLoadFailed(this.adType);
            }
        }
    }

    @Override
    public void onAdClicked() {
        AppLog.debug("LargeAdLoader", "loadDialogAd onAdClicked...");
        this.loader.trackAdClick(this.adType);
    }
}
