/*
 * ButterKnife.bind(target, view) runs this constructor to fill bannerIv, titleTv, summaryTv and
 * facebookIv from the trigland ids in the inflated card; each findRequiredViewAsType call throws
 * if its view is missing or has another type, so the layout must contain all four.
 */
package apps.arcapps.cleaner.feature.suggestions.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrigLargeViewBinder_ViewBinding implements Unbinder {
  public TrigLargeViewBinder_ViewBinding(TrigLargeViewBinder target, View source) {
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.trigland_banner, "field 'bannerIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.trigland_title, "field 'titleTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.trigland_summary, "field 'summaryTv'", TextView.class);
    target.facebookIv = Utils.findRequiredViewAsType(source, R.id.trigland_facebook_banner, "field 'facebookIv'", ImageView.class);
  }

    @Override
    public void unbind() {
    }
}
