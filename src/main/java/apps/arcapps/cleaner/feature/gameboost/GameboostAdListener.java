/*
 * Ad callback for the game-boost screen. A successful result with a non-null slot is passed to the
 * activity's onAdReady, and a click is logged and recorded as an analytics event.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;

import apps.arcapps.cleaner.ad.AdCallback;
import apps.arcapps.cleaner.ad.AdSlot;
import apps.arcapps.cleaner.analytics.Analytics;
import apps.arcapps.cleaner.log.AppLog;

class GameboostAdListener implements AdCallback {
    final GameboostActivity activity;

    GameboostAdListener(GameboostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdResult(boolean result, AdSlot adSlot, View cloudView) {
        AppLog.debug("GameboostShortcutActivity", "onAdLoaded, success: %s, adData: %s", result, adSlot);
        // A false result or a null slot is only logged.
        if (result && adSlot != null)
            activity.onAdReady();
    }

    @Override
    public void onAdClicked() {
        AppLog.debug("GameboostShortcutActivity", "loadAd onAdClicked...");
        Analytics.logEvent("adclick", "gameiconad_cli");
    }
}
