/*
 * Robolectric tests of what the ad slots do when the network gives no ad: the home dialog request,
 * the interstitial manager and the charge screen's house ad. Each test starts a load, drains the
 * main looper with idle() so posted callbacks run, then checks what the app shows or keeps.
 */
package apps.arcapps.cleaner.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.battery.view.ChargeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void homeSlotGetsNothingToShowWhenTheNetworkHasNoFill() {
        // One flag per onAdResult call; the test asserts only that none is true, so a run with
        // zero calls also passes.
        final List<Boolean> shown = new ArrayList<>();
        AdCallback homeSlot = new AdCallback() {
            @Override
            public void onAdResult(boolean success, AdSlot adSlot, View adView) {
                // What HomeAdListener shows on: success with a slot or a view.
                shown.add(success && (adSlot != null || adView != null));
            }

            @Override
            public void onAdClicked() {
            }
        };
        // As HomeAdLoadTask: with no remote value the home dialog is on by the code's own default.
        assertTrue(AdConfig.getInstance().isAdEnabled(AdConfig.AdType.HOME_DIALOG));
        AdManager.getInstance().requestAd(AdConfig.AdType.HOME_DIALOG, homeSlot);
        // Runs the callbacks the request posted to the main thread, so any result has arrived
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(shown.contains(true));
        // The no-fill reached NativeAdListener, which spent the request's one retry.
        assertFalse(AdManager.getInstance().requestAdWithRetry(AdConfig.AdType.HOME_DIALOG, homeSlot, 0));
    }

    @Test
    public void interstitialIsNotShownWithNothingLoadedAndLoadsAgainAfterAFailedLoad() {
        // App.onCreate has run Analytics.initAds, which preloads the interstitial; it fails.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAdManager manager = InterstitialAdManager.getInstance(app);
        // Kept so the check below can compare by identity.
        Object failed = ReflectionHelpers.getField(manager, "interstitial");

        assertFalse(manager.tryShow());
        // The field holds a different object than before, showing a new load was started after the
        // failed one.
        assertNotSame(failed, ReflectionHelpers.getField(manager, "interstitial"));
    }

    @Test
    public void chargeScreenShowsTheHouseAdWhenTheNetworkHasNoFill() {
        // A null AttributeSet is enough to build the view in code.
        ChargeAd ad = new ChargeAd(RuntimeEnvironment.getApplication(), null);
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, ad.findViewById(R.id.charge_house_ad).getVisibility());
        ImageView image = ad.findViewById(R.id.charge_house_ad_image);
        // Robolectric records which resource id a drawable was created from, so this proves the
        // house ad image is that mipmap.
        assertEquals(R.mipmap.ad_mosecret, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
