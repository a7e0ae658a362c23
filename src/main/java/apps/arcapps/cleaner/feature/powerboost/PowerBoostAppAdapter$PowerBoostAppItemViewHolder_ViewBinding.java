/*
 * Binds a list row's icon, checkbox and name views to the view holder's fields by id. Binding
 * fails if a view is missing or has the wrong type. unbind leaves the fields as they are.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PowerBoostAppAdapter$PowerBoostAppItemViewHolder_ViewBinding implements Unbinder {
    @Override public void unbind() {

    }

    public PowerBoostAppAdapter$PowerBoostAppItemViewHolder_ViewBinding(final PowerBoostAppAdapter.PowerBoostAppItemViewHolder target, View source) {
        // The quoted field name is used only in the error message when the view cannot be bound.
        target.appIconImageView = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'appIconImageView'", ImageView.class);
        target.selectedCheckBox = Utils.findRequiredViewAsType(source, R.id.btn_selected, "field 'selectedCheckBox'", CheckBox.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    }

}
