/*
 * Ad listener that places the loaded banner in HistoryActivity's ad container. On load it shows
 * the container, clears it, and adds the ad view at full width and content height.
 */
package apps.arcapps.cleaner.feature.history;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class HistoryAdListener extends AdListener {

    final HistoryActivity activity;
    final AdView adView;

    HistoryAdListener(HistoryActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        try {
            // Any old child is removed before the ad goes in, and any failure is ignored.
            activity.bannerAdContainer.setVisibility(View.VISIBLE);
            activity.bannerAdContainer.removeAllViews();
            activity.bannerAdContainer.addView(adView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        } catch (Throwable throwable) {
        }
        // Runs even when the container steps above threw.
        adView.setVisibility(View.VISIBLE);
    }
}
