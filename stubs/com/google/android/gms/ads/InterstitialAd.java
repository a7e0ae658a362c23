// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads, not served by the
// registry here): a full-screen ad that never loads. There is no ad server, so loadAd ends, on the
// main thread, in the listener's onAdFailedToLoad with ERROR_CODE_NO_FILL; isLoaded stays false
// and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.failNoFill(adListener);
    }

    public boolean isLoaded() {
        // Always false, even after loadAd, unlike a filled real ad.
        return false;
    }

    public void show() {
    }
}
