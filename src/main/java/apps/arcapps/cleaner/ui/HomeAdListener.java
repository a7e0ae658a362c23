/*
 * Callback for the home dialog ad request started by HomeAdLoadTask. A successful result reaches
 * TopActivity either as an ad slot passed to showAd, or as a ready view handed to AdViewShowTask
 * on the main thread.
 */
package apps.arcapps.cleaner.ui;

import android.view.View;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.ad.AdCallback;
import apps.arcapps.cleaner.ad.AdSlot;
import apps.arcapps.cleaner.analytics.Analytics;

class HomeAdListener implements AdCallback {
    final HomeAdLoadTask loadTask;

    HomeAdListener(HomeAdLoadTask homeAdLoadTask) {
        loadTask = homeAdLoadTask;
    }

    @Override
    public void onAdResult(boolean success, AdSlot ad, View adView) {
        if (success && (ad != null || adView != null)) {
            // When both an ad slot and a view are given, the slot wins and the view is ignored.
            if (ad != null) {
                TopActivity.AdHolder holder = new TopActivity.AdHolder(null);
                holder.slot = ad;
                loadTask.activity.showAd(holder);
            } else if (adView != null) {
                AppExecutor.runOnMainThread(new AdViewShowTask(this, adView));
            }
        }
    }

    @Override
    public void onAdClicked() {
        // The overlay may not be inflated yet, so it is null-checked before being hidden.
        if (loadTask.activity.adOverlay != null) {
            loadTask.activity.adOverlay.setVisibility(View.GONE);
        }
        Analytics.logEventInContext(App.getInstance(), "adclick", "homedia_cli");
    }
}
