/*
 * Shows the house ad that DefaultAdLoader picks for the charge screen, then asks AdManager for a
 * network banner. The banner replaces the house ad only if it loads. loadAd fills the card and
 * sends the request, onAdResult swaps in the banner, and releaseAd hands the banner type back to
 * AdManager.
 */
package apps.arcapps.cleaner.battery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.AdCallback;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.ad.AdManager;
import apps.arcapps.cleaner.ad.AdSlot;
import apps.arcapps.cleaner.ad.defaults.AdInfo;
import apps.arcapps.cleaner.ad.defaults.DefaultAdLoader;

/**
 * The ad card of the charge screen, with the screen's middle glow. The house ad DefaultAdLoader picks for
 * the charge screen shows at once; a charge banner from the ad network takes its place only if one
 * loads.
 */
public class ChargeAd extends FrameLayout implements AdCallback {
    private final ViewGroup adContainer;
    private final View houseAd;
    private final ImageView houseAdImage;
    private final TextView houseAdTitle;

    public ChargeAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_charge_ad, this);
        adContainer = findViewById(R.id.charge_ad_container);
        houseAd = findViewById(R.id.charge_house_ad);
        houseAdImage = findViewById(R.id.charge_house_ad_image);
        houseAdTitle = findViewById(R.id.charge_house_ad_title);
    }

    /**
     * With no house ad, the card stays as inflated until a banner arrives. With the banner type
     * disabled, no request is made and the house ad stays.
     */
    public void loadAd() {
        AdInfo ad = DefaultAdLoader.getInstance().getAd(AdConfig.DefaultAdType.CHARGE_DEFAULT_AD);
        if (ad != null) {
            showHouseAd(ad);
        }
        if (AdConfig.getInstance().isAdEnabled(AdConfig.AdType.CHARGE_BANNER)) {
            AdManager.getInstance().requestAd(AdConfig.AdType.CHARGE_BANNER, this);
        }
    }

    public void releaseAd() {
        AdManager.getInstance().releaseAd(AdConfig.AdType.CHARGE_BANNER);
    }

    /**
     * A bitmap takes precedence over the icon resource; with neither, the image view keeps
     * whatever it already showed.
     */
    private void showHouseAd(final AdInfo ad) {
        if (ad.getBitmap() != null) {
            houseAdImage.setImageBitmap(ad.getBitmap());
        } else if (ad.getIconResId() != 0) {
            houseAdImage.setImageResource(ad.getIconResId());
        }
        houseAdTitle.setText(ad.getTitle());
        houseAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks go to the ad's own callback; with no callback set, a tap does nothing.
                if (ad.callback != null) {
                    ad.callback.onClick();
                }
            }
        });
        houseAd.setVisibility(VISIBLE);
        // show() is called only after the card has been made visible.
        ad.show();
    }

    @Override
    public void onAdResult(boolean success, AdSlot adSlot, View adView) {
        // A failed load or a missing view leaves the house ad in place. On success, any earlier
        // banner is removed first, so the container holds exactly one view.
        if (success && adView != null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adContainer.setVisibility(VISIBLE);
            houseAd.setVisibility(GONE);
        }
    }

    @Override
    public void onAdClicked() {
    }
}
