package apps.arcapps.cleaner.ad;

import android.view.View;

/**
 * Receives a single result for each native ad request and any later click.
 */
public interface AdCallback {
    /**
     * This method will be called whether the ad was loaded successfully or not.
     */
    void onAdResult(final boolean success, final AdSlot adSlot, View adView);

    /**
     * This method will be called when ad was clicked
     */
    void onAdClicked();
}
