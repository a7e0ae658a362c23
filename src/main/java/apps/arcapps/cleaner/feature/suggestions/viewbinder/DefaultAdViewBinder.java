/*
 * Shows AdInfo items as a banner image. Binding picks one image source in order (a remote URL
 * through ImageLoader, then a bitmap, then an icon resource), sends taps to AdClickListener and
 * calls show() on the ad.
 */
package apps.arcapps.cleaner.feature.suggestions.viewbinder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.defaults.AdInfo;
import apps.arcapps.cleaner.multitype.MatchingViewBinder;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;
import apps.arcapps.imageloader.DisplayOptions;
import apps.arcapps.imageloader.ImageLoader;

import butterknife.ButterKnife;

/**
 * The banner field is bound to the holder's view on each bind.
 */
public class DefaultAdViewBinder implements MatchingViewBinder {
    /**
     * A single field for every holder this binder serves; it points at the view from the most
     * recent create or bind.
     */
    ImageView bannerView;

    @Override
    public boolean matches(Object model) {
        // Matching uses instanceof, so subclasses of AdInfo also use this binder.
        return model instanceof AdInfo;
    }

    @Override
    public MultiTypeViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View itemView = inflater.inflate(R.layout.item_suggestion_default_ad, parent, false);
        ButterKnife.bind(this, itemView);

        return new MultiTypeViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(MultiTypeViewHolder holder, Object item) {
        AdInfo adInfo = (AdInfo) item;
        ButterKnife.bind(this, holder.itemView);
        // A URL wins even when a bitmap is also set; with none of the three sources, the view
        // keeps whatever image it already had.
        if (!TextUtils.isEmpty(adInfo.getImageUrl())) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            String imageUrl = adInfo.getImageUrl();
            DisplayOptions.DisplayOptionsBuilder builder = new DisplayOptions.DisplayOptionsBuilder();
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            // RGB_565 uses two bytes per pixel instead of four and has no alpha channel.
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            imageLoader.displayImage(imageUrl, builder.build(), new AdImageLoadCallback(this));
        } else if (adInfo.getBitmap() != null) {
            bannerView.setImageBitmap(adInfo.getBitmap());
        } else if (adInfo.getIconResId() != 0) {
            bannerView.setImageResource(adInfo.getIconResId());
        }
        bannerView.setOnClickListener(new AdClickListener(this, adInfo));
        adInfo.show();
    }
}
