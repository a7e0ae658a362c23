// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads, not served by the registry
// here): a plain banner size.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * No dimensions, unlike the real one.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
