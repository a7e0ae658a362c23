package apps.arcapps.cleaner.feature.history;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Puts the banner in view once an ad has loaded.
 */
class HistoryAdListener extends AdListener {

    final HistoryActivity activity;
    final AdView adView;

    HistoryAdListener(HistoryActivity historyactivity, AdView adview) {
        activity = historyactivity;
        adView = adview;
    }

    @Override
    public void onAdLoaded() {
        try {
            // 0 is View.VISIBLE. Any old child is removed before the ad goes in, and any failure
            // is ignored.
            activity.bannerAdContainer.setVisibility(0);
            activity.bannerAdContainer.removeAllViews();
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            activity.bannerAdContainer.addView(adView, new FrameLayout.LayoutParams(-1, -2));
        } catch (Throwable throwable) {
        }
        // Runs even if inserting the view failed.
        adView.setVisibility(0);
    }
}
