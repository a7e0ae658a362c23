/*
 * Loads one Google Mobile Ads unified native ad per ad type, renders it into one of four layouts
 * and hands the view to the AdCallback set by AdManager. The ad unit id comes from a static
 * per-type table when BaseAdLoader's constructor calls resolveAdUnitId. load() builds an AdLoader
 * with two listeners: NativeAdLoadedListener stores the ad and picks the layout by type, while
 * NativeAdListener handles failure and clicks. The loading flag, cleared by either listener, stops
 * overlapping requests, and release destroys the held ad and drops the callback.
 */
package apps.arcapps.cleaner.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.HashMap;

public class AdmobNativeAd extends BaseAdLoader {
    /**
     * GAME_APP has no entry, so a loader for it gets null data.
     */
    private static HashMap<AdConfig.AdType, String> adUnitIds = new HashMap<>();

    /**
     * Stored by NativeAdLoadedListener only when a callback is waiting; destroyed and cleared by
     * release.
     */
    UnifiedNativeAd nativeAd;

    /**
     * True from load() until either listener reports a result; blocks overlapping requests.
     */
    boolean loading;

    static {
        adUnitIds.put(AdConfig.AdType.CHARGE_BANNER, "YOUR_CHARGE_BANNER_AD_UNIT_ID");
        adUnitIds.put(AdConfig.AdType.HOME_DIALOG, "YOUR_HOME_DIALOG_AD_UNIT_ID");
        adUnitIds.put(AdConfig.AdType.GAME_BANNER, "YOUR_GAME_BANNER_AD_UNIT_ID");
        adUnitIds.put(AdConfig.AdType.MEMORY_BANNER, "YOUR_MEMORY_BANNER_AD_UNIT_ID");
        adUnitIds.put(AdConfig.AdType.JUNK_BANNER, "YOUR_JUNK_BANNER_AD_UNIT_ID");
        adUnitIds.put(AdConfig.AdType.POWER_BANNER, "YOUR_POWER_BANNER_AD_UNIT_ID");
    }

    public AdmobNativeAd(AdConfig.AdType type) {
        super(type);
    }

    /**
     * Used for HOME_DIALOG. The icon view is registered only when the ad supplies an icon
     * drawable; otherwise the ImageView stays in the layout unregistered. Asset views are
     * registered before setNativeAd, and the callback, which must be non-null, receives the view
     * before it is returned.
     */
    final UnifiedNativeAdView inflateIconAdView(UnifiedNativeAd nativeAd) {
        LayoutInflater inflater = LayoutInflater.from(App.getInstance());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.admob_native_ad_icon, null);
        ImageView iconView = (ImageView) adView.findViewById(R.id.admob_native_ad_icon);
        MediaView mediaView = (MediaView) adView.findViewById(R.id.icon_ad_media);
        TextView headlineView = (TextView) adView.findViewById(R.id.icon_ad_title);
        TextView bodyView = (TextView) adView.findViewById(R.id.native_ad_desc);
        TextView callToActionView = (TextView) adView.findViewById(R.id.ad_call_to_action);

        // Set other ad assets.
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setMediaView(mediaView);

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null && icon.getDrawable() != null) {
            adView.setIconView(iconView);
            iconView.setImageDrawable(icon.getDrawable());
        }

        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());

        adView.setNativeAd(nativeAd);

        callback.onAdResult(true, null, adView);
        return adView;
    }

    /**
     * Used for GAME_BANNER. Only the headline text is filled, and the call-to-action is registered
     * as a plain View with no text set.
     */
    final void inflateMediaAdView(UnifiedNativeAd nativeAd) {
        LayoutInflater inflater = LayoutInflater.from(App.getInstance());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.admob_native_ad_media, null);
        MediaView mediaView = (MediaView) adView.findViewById(R.id.media_ad_media);
        TextView headlineView = (TextView) adView.findViewById(R.id.media_ad_title);
        View callToActionView = adView.findViewById(R.id.native_ad_install_btn);

        // Set other ad assets.
        adView.setHeadlineView(headlineView);
        adView.setCallToActionView(callToActionView);
        adView.setMediaView(mediaView);

        headlineView.setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);

        callback.onAdResult(true, null, adView);
    }

    /**
     * Nulling after destroy keeps a second release from destroying again. A load still in flight
     * then finds callback null, so its ad is neither stored nor shown.
     */
    @Override
    public void release() {
        callback = null;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }

    /**
     * Runs inside BaseAdLoader's constructor, before this class's instance fields are initialized,
     * so it reads only the static table.
     */
    @Override
    protected Object resolveAdUnitId(final AdConfig.AdType type) {
        return adUnitIds.get(type);
    }

    /**
     * The unit id in data comes from resolveAdUnitId at construction. NativeAdLoadedListener
     * receives the loaded ad, NativeAdListener receives failures and opens, and AdChoices sits at
     * the top-left corner.
     */
    @Override
    protected void load() {
        if (loading) {
            return;
        }
        loading = true;
        AdLoader.Builder builder = new AdLoader.Builder(App.getInstance(), (String) data);
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));

        AdLoader adLoader = builder.withAdListener(new NativeAdListener(this))
                .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Used for MEMORY_BANNER, JUNK_BANNER and POWER_BANNER; fills headline, body and
     * call-to-action before binding the ad.
     */
    final void inflateBodyAdView(UnifiedNativeAd nativeAd) {
        LayoutInflater inflater = LayoutInflater.from(App.getInstance());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.admob_native_ad_body, null);
        MediaView mediaView = (MediaView) adView.findViewById(R.id.body_ad_media);
        TextView headlineView = (TextView) adView.findViewById(R.id.body_ad_title);
        TextView bodyView = (TextView) adView.findViewById(R.id.body_ad_desc);
        TextView callToActionView = (TextView) adView.findViewById(R.id.body_ad_call_to_action);

        // Set other ad assets.
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setMediaView(mediaView);

        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());

        adView.setNativeAd(nativeAd);

        callback.onAdResult(true, null, adView);
    }

    /**
     * Used for CHARGE_BANNER; same assets as inflateBodyAdView but with the default layout and its
     * ids.
     */
    UnifiedNativeAdView inflateDefaultAdView(UnifiedNativeAd nativeAd) {
        LayoutInflater inflater = LayoutInflater.from(App.getInstance());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.admob_native_ad_default, null);
        MediaView mediaView = (MediaView) adView.findViewById(R.id.default_ad_media);
        TextView headlineView = (TextView) adView.findViewById(R.id.default_ad_title);
        TextView bodyView = (TextView) adView.findViewById(R.id.default_ad_desc);
        TextView callToActionView = (TextView) adView.findViewById(R.id.default_ad_call_to_action);

        // Set other ad assets.
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setMediaView(mediaView);

        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());

        adView.setNativeAd(nativeAd);

        callback.onAdResult(true, null, adView);
        return adView;
    }

}
