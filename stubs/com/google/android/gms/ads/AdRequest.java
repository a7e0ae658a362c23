// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads, not served by the
// registry here): an empty request; there is no ad server, so every load ends in
// ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * How every load ends here: on the main thread, in the listener's onAdFailedToLoad.
     */
    static void failNoFill(final AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ERROR_CODE_NO_FILL));
        }
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
