/*
 * Keeps one shared cache of loaded ads keyed by ad type. reloadAd asks AdManager for an ad when
 * AdConfig enables that type, DialogAdListener stores a delivered view in the ads map, and getAd
 * reads it back; releaseAd frees the ad in AdManager and drops the entry.
 */
package apps.arcapps.cleaner.feature.suggestions;

import androidx.collection.ArrayMap;

import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.ad.AdManager;
import apps.arcapps.cleaner.analytics.Analytics;
import apps.arcapps.cleaner.log.AppLog;

public class DialogAdLoader {
    private static DialogAdLoader instance = new DialogAdLoader();
    /**
     * Package-visible so DialogAdListener can write to it; it holds one entry per type, and a
     * later load replaces the earlier one.
     */
    ArrayMap<AdConfig.AdType, LoadedAd> ads = new ArrayMap<>();

    public static DialogAdLoader getInstance() {
        return instance;
    }

    public LoadedAd getAd(AdConfig.AdType adType) {
        // Returns null until a load for this type has stored an ad, and again after releaseAd.
        return this.ads.get(adType);
    }

    final void onLoadFailed(AdConfig.AdType adType) {
    }

    final void trackAdClick(AdConfig.AdType adType) {
        // Types are compared by their string form; any type other than these three banners logs
        // nothing.
        String adTypeName = adType.toString();
        if (AdConfig.AdType.MEMORY_BANNER.toString().equals(adTypeName)) {
            Analytics.logEvent("adclick", "boostad_cli");
        } else if (AdConfig.AdType.JUNK_BANNER.toString().equals(adTypeName)) {
            Analytics.logEvent("adclick", "cleanad_cli");
        } else if (AdConfig.AdType.POWER_BANNER.toString().equals(adTypeName)) {
            Analytics.logEvent("adclick", "powercleanad_cli");
        }
    }

    public void reloadAd(AdConfig.AdType adType) {
        boolean loadable = AdConfig.getInstance().isAdEnabled(adType);
        AppLog.debug("LargeAdLoader", "reloadAd is banner ad enable: %s", loadable);
        if (loadable) {
            AppLog.debug("LargeAdLoader", "start dialog load ad.");
            AdManager.getInstance().requestAd(adType, new DialogAdListener(this, adType));
        }
    }

    public void releaseAd(AdConfig.AdType adType) {
        AdManager.getInstance().releaseAd(adType);
        this.ads.remove(adType);
    }
}
