package apps.arcapps.cleaner.feature.suggestions.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
        return model instanceof LoadedAd;
    }

    @Override
    public MultiTypeViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View itemView = inflater.inflate(2131493032, parent, false);
        ButterKnife.bind(this, itemView);
        placeholderView = (ViewGroup) itemView.findViewById(2131296773);
        adContainer = (ViewGroup) itemView.findViewById(2131296304);
        return new MultiTypeViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(MultiTypeViewHolder holder, Object model) {
        LoadedAd trigAd = (LoadedAd) model;
        placeholderView = (ViewGroup) holder.itemView.findViewById(2131296773);
        adContainer = (ViewGroup) holder.itemView.findViewById(2131296304);
        // Without a view the placeholder stays as it is.
        if (trigAd.view != null) {
            try {
                // An ad view can have only one parent, so the container is cleared before the view
                // is added; if the view is still attached elsewhere, addView throws.
                adContainer.removeAllViews();
                adContainer.addView(trigAd.view);
                adContainer.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.INVISIBLE);
            } catch (Throwable th) {
                // Failures while attaching the ad view are ignored
            }
        }
    }
}
