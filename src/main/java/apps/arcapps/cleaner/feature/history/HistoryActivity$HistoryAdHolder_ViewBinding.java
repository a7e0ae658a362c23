/*
 * View binding for HistoryActivity.HistoryAdHolder. It looks up the ad layout's icon, title,
 * description, call-to-action button and flag image by id and by type.
 */
package apps.arcapps.cleaner.feature.history;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryActivity$HistoryAdHolder_ViewBinding
        implements Unbinder {

    public HistoryActivity$HistoryAdHolder_ViewBinding(
            final HistoryActivity.HistoryAdHolder target, View view) {
        // findRequiredViewAsType throws when an id is absent or the view has another type, and
        // names the field in its message. A layout lacking any of these five views therefore fails
        // when it is bound.
        ImageView imageView = Utils.findRequiredViewAsType(view, R.id.adicon, "field 'imageView'", ImageView.class);
        TextView titleView = Utils.findRequiredViewAsType(view, R.id.adtitle, "field 'titleView'", TextView.class);
        TextView summaryView = Utils.findRequiredViewAsType(view, R.id.addescription, "field 'summaryView'", TextView.class);
        Button actionView = Utils.findRequiredViewAsType(view, R.id.callToAction, "field 'actionView'", Button.class);
        ImageView facebookFlagView = Utils.findRequiredViewAsType(view, R.id.flag_facebook, "field 'facebookFlagView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
