/*
 * Looks up the five ad views of an AdHolder row by id from the given source view. Each lookup
 * requires the view to be present and of the stated type. The views it finds stay in constructor
 * locals.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CallSmsActivity$AdHolder_ViewBinding implements Unbinder {
  public CallSmsActivity$AdHolder_ViewBinding(CallSmsActivity.AdHolder target, View source) {
    // The quoted field name is used only in the error message raised when a required view is
    // missing or has a different type.
    ImageView imageView = Utils.findRequiredViewAsType(source, R.id.ad_image_view, "field 'imageView'", ImageView.class);
    TextView titleView = Utils.findRequiredViewAsType(source, R.id.ad_title, "field 'titleView'", TextView.class);
    TextView summaryView = Utils.findRequiredViewAsType(source, R.id.ad_summary, "field 'summaryView'", TextView.class);
    Button actionView = Utils.findRequiredViewAsType(source, R.id.ad_action, "field 'actionView'", Button.class);
    ImageView facebookFlagView = Utils.findRequiredViewAsType(source, R.id.facebook_flag, "field 'facebookFlagView'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
