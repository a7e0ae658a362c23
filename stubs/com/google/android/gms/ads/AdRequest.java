// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads, not served by the
// registry here): an empty request; there is no ad server, so every load ends in
// ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
