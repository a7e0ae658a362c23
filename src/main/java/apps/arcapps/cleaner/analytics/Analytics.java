/*
 * Static helpers: initAds starts the Mobile Ads SDK and calls preload on the InterstitialAdManager
 * instance, and the logging methods send analytics events through FirebaseStatClient, each with
 * one string parameter.
 */
package apps.arcapps.cleaner.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.ad.InterstitialAdManager;
import apps.arcapps.cleaner.config.FirebaseStatClient;

import com.google.android.gms.ads.MobileAds;

public class Analytics {

    public static void initAds(Application application) {
        MobileAds.initialize(application, "ca-app-pub-0000000000000000~0000000000", null);
        InterstitialAdManager.getInstance(application).preload();
    }

    public static void logEvent(String property, String value) {
        logEventInContext(App.getInstance(), property, value);
    }

    public static void logEventInContext(Context context, String property, String value) {
        Bundle bundle = new Bundle();
        // The property serves as both the event name and the only bundle key, so
        // logEvent("screen", "home") logs event "screen" with {screen=home}.
        bundle.putString(property, value);
        FirebaseStatClient.getInstance().logEvent(property, bundle);
    }
}
