/*
 * Owns the app's single interstitial ad, loading it on demand and showing it from tryShow under
 * time limits. It listens to its own ads: onAdLoaded clears the loading flag and stamps
 * lastLoadTime, while onAdFailedToLoad only clears the flag, so a failed load is retried at the
 * next tryShow or preload.
 */
package apps.arcapps.cleaner.ad;

import android.app.Application;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager extends AdListener {

    private static InterstitialAdManager instance;

    private Application application;
    private InterstitialAd interstitial;
    private long lastShowTime;
    private boolean loading = false;

    private long lastLoadTime;

    private InterstitialAdManager(Application application) {
        this.application = application;
    }

    public synchronized static InterstitialAdManager getInstance(Application application) {
        if (instance == null) {
            instance = new InterstitialAdManager(application);
        }
        return instance;
    }

    private void createInterstitial() {
        interstitial = new InterstitialAd(application);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitial.setAdListener(this);
    }


    /**
     * If loadAd throws, loading stays unset and a new instance replaces the failed one, so the
     * next tryShow or preload begins again.
     */
    private void loadInterstitial() {
        try {
            interstitial.loadAd(new AdRequest.Builder().build());
            // onAdLoaded or onAdFailedToLoad clears this flag.
            loading = true;
        } catch (Throwable error) {
            createInterstitial();
        }
    }

    /**
     * Worked case: lastShowTime and lastLoadTime start at 0, so the first call passes the
     * one-minute gate, sees the load as stale, starts a load and returns false. A call within a
     * minute of a show neither shows nor loads.
     */
    public boolean tryShow() {
        if (loading) {
            return false;
        }
        boolean show = true;
        boolean load = false;
        long now = System.currentTimeMillis();
        // At most one show per minute; a loaded ad is considered stale after 40 minutes
        if ((now - lastShowTime) < 60000L) {
            show = false;
            load = false;
        } else {
            if ((now - lastLoadTime) > 2400000L) {
                load = true;
                show = false;
            } else {
                show = (interstitial != null && interstitial.isLoaded());
                load = !show;
            }
            if(show) {
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                }
                lastShowTime = now;
                // Replacing the shown ad leaves an unloaded instance, so the next call after the
                // gate starts a load.
                createInterstitial();
            }
        }
        if (load) {
            createInterstitial();
            loadInterstitial();
        }
        return show;
    }

    /**
     * Keeps the held ad only if it is loaded and was loaded within 40 minutes; otherwise both
     * branches create and load a fresh one.
     */
    public void preload() {
        if (loading) {
            return;
        }
        long now = System.currentTimeMillis();
        if ((now - lastLoadTime) > 2400000L) {
            createInterstitial();
            loadInterstitial();
        } else if (interstitial == null || !interstitial.isLoaded()) {
            createInterstitial();
            loadInterstitial();
        }
    }

    @Override
    public void onAdLoaded() {
        loading = false;
        lastLoadTime = System.currentTimeMillis();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        loading = false;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {

    }
}
