/*
 * Shows LoadedAd items by moving the ad's own view into the card's container and hiding the
 * placeholder in its place.
 */
package apps.arcapps.cleaner.feature.suggestions.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.suggestions.LoadedAd;
import apps.arcapps.cleaner.multitype.MatchingViewBinder;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;

import butterknife.ButterKnife;

/**
 * The container fields are looked up again in the holder's view on each bind.
 */
public class TrigLargeViewBinder implements MatchingViewBinder {
    ViewGroup adContainer;
    ImageView bannerIv;
    ImageView facebookIv;
    ViewGroup placeholderView;
    TextView summaryTv;
    TextView titleTv;

    @Override
    public boolean matches(Object model) {
        // Matching uses instanceof; a LoadedAd holds either a view or a bitmap, and only the view
        // case changes the card here.
        return model instanceof LoadedAd;
    }

    @Override
    public MultiTypeViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View itemView = inflater.inflate(R.layout.item_suggestion_trig_large, parent, false);
        // Fills bannerIv, titleTv, summaryTv and facebookIv through
        // TrigLargeViewBinder_ViewBinding.
        ButterKnife.bind(this, itemView);
        placeholderView = (ViewGroup) itemView.findViewById(R.id.ad_placeholder);
        adContainer = (ViewGroup) itemView.findViewById(R.id.ad_container);
        return new MultiTypeViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(MultiTypeViewHolder holder, Object model) {
        LoadedAd trigAd = (LoadedAd) model;
        placeholderView = (ViewGroup) holder.itemView.findViewById(R.id.ad_placeholder);
        adContainer = (ViewGroup) holder.itemView.findViewById(R.id.ad_container);
        if (trigAd.view != null) {
            try {
                // Clears any ad left from the holder's earlier item before this one is added.
                adContainer.removeAllViews();
                // addView throws IllegalStateException if the view still has a parent, for example
                // when the same ad is attached to another card; the catch swallows it, leaving the
                // container empty and the placeholder as it was.
                adContainer.addView(trigAd.view);
                adContainer.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the placeholder's space in the layout.
                placeholderView.setVisibility(View.INVISIBLE);
            } catch (Throwable th) {
                // Failures while attaching the ad view are ignored
            }
        }
    }
}
