/*
 * Starts native ad loads per ad type through one reusable AdmobNativeAd per type and tracks
 * per-type state in four maps. requestAd resets the counters and loads. When a load fails,
 * NativeAdListener calls requestAdWithRetry, which loads once more and then refuses further
 * retries, so the callback finally hears a failure. releaseAd frees the loaders' ads and callbacks
 * and marks the slot released. The maps are plain HashMaps with no locking.
 */
package apps.arcapps.cleaner.ad;

import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;

import apps.arcapps.cleaner.App;
import apps.arcapps.imageloader.DisplayOptions;

import java.util.HashMap;
import java.util.Random;

public class AdManager {

    private static AdManager instance;

    private HashMap<AdConfig.AdType, BaseAdLoader> ads = new HashMap<>();
    /**
     * One reusable AdmobNativeAd per type, created on the first request and kept after release.
     */
    private HashMap<AdConfig.AdType, BaseAdLoader> pendingAds = new HashMap<>();
    /**
     * Per-type source code read by showAd: 0 picks pendingAds, 1 picks ads, and releaseAd sets -1.
     */
    private HashMap<AdConfig.AdType, Integer> adSource = new HashMap<>();
    private HashMap<AdConfig.AdType, Integer> requestCounts = new HashMap<>();

    private AdManager() {
        new Random();
        DisplayOptions.DisplayOptionsBuilder optionsBuilder = new DisplayOptions.DisplayOptionsBuilder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        optionsBuilder.build();
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getInt("batmobi", -1);
    }

    public synchronized static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Resets the retry count to 0 so a later failure may retry once, then reuses the type's
     * loader. Setting callback replaces any earlier caller's, and if a load is already in flight
     * load() returns at once, so that load's result goes to the new callback.
     */
    public void requestAd(final AdConfig.AdType type, final AdCallback callback) {
        BaseAdLoader ad;
        requestCounts.put(type, 0);
        adSource.put(type, 0);
        ad = pendingAds.get(type);
        if (ad == null) {
            ad = new AdmobNativeAd(type);
            pendingAds.put(type, ad);
        }
        ad.callback = callback;
        ad.load();
    }

    public void showAd(final AdConfig.AdType type, final View view) {

        int adSource = -1;
        BaseAdLoader ad;
        if (this.adSource.get(type) != null) {
            adSource = this.adSource.get(type);
        }
        switch (adSource) {
            case 0:
                ad = pendingAds.get(type);
                if (ad != null) {
                    AdmobNativeAd nativeAd = (AdmobNativeAd) ad;
                }
                break;
            case 1:
                ad = ads.get(type);
                if (ad != null) {
                    AdmobNativeAd nativeAd = (AdmobNativeAd) ad;
                }
                break;
        }
    }


    /**
     * Both loaders stay in their maps, so a later requestAd reuses them with a fresh callback.
     */
    public void releaseAd(final AdConfig.AdType type) {
        BaseAdLoader ad;
        ad = ads.get(type);
        if (ad != null) {
            ad.release();
        }
        ad = pendingAds.get(type);
        if (ad != null) {
            ad.release();
        }
        adSource.put(type, -1);
    }

    /**
     * Allows one retry per requestAd. After requestAd the count is 0, so the first call raises it
     * to 1, loads again and returns true; the next call sees 1 and returns false without loading.
     */
    public boolean requestAdWithRetry(final AdConfig.AdType type, AdCallback callback, int ccCount) {
        BaseAdLoader ad = null;
        Integer count = requestCounts.get(type);
        if (count == null) {
            count = 0;
        }

        if (count > 0) {
            return false;
        }
        requestCounts.put(type, count + 1);

        if (ccCount == 1) {
            adSource.put(type, 0);
            ad = pendingAds.get(type);
            if (ad == null) {
                ad = new AdmobNativeAd(type);
                pendingAds.put(type, ad);
            }
            ad.callback = callback;
            ad.load();
        } else if (ccCount == 0) {
            adSource.put(type, 0);
            ad = pendingAds.get(type);
            if (ad == null) {
                ad = new AdmobNativeAd(type);
                pendingAds.put(type, ad);
            }
            ad.callback = callback;
            ad.load();
        }

        return true;
    }
}
