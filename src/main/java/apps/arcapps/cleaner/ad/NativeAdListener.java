/*
 * Reports failure and open events for one AdmobNativeAd. A failed load with a waiting callback
 * asks AdManager for one retry; if that is refused, the callback hears false. An opened ad counts
 * as a click.
 */
package apps.arcapps.cleaner.ad;

import com.google.android.gms.ads.AdListener;

import apps.arcapps.cleaner.log.AppLog;

class NativeAdListener extends AdListener {
    final AdmobNativeAd owner;

    NativeAdListener(AdmobNativeAd owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Cleared first so the retried load() is not skipped.
        owner.loading = false;
        if (owner.callback != null) {
            if (AdManager.getInstance().requestAdWithRetry(owner.type, owner.callback, 0)) {
                AppLog.debug("AdmobNativeAd", "try next");
                owner.callback = null;
            } else {
                owner.callback.onAdResult(false, null, null);
            }
        }
        AppLog.debug("AdmobNativeAd", "failed: " + errorCode);
    }

    @Override
    public void onAdOpened() {
        if (owner.callback != null) {
            owner.callback.onAdClicked();
        }
    }
}
