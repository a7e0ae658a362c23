/*
 * ButterKnife.bind runs this constructor to set bannerView from R.id.banner_view;
 * findRequiredViewAsType throws if that view is missing or is not an ImageView.
 */
package apps.arcapps.cleaner.feature.suggestions.viewbinder;

import android.view.View;
import android.widget.ImageView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DefaultAdViewBinder_ViewBinding implements Unbinder {
  public DefaultAdViewBinder_ViewBinding(DefaultAdViewBinder target, View source) {
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", ImageView.class);
  }

    @Override
    public void unbind() {
    }
}
