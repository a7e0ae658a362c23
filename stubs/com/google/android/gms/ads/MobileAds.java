// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads, not served by the
// registry here): initialize does nothing, as there is no ad service to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode, Settings settings) {
    }

    public static final class Settings {
    }
}
