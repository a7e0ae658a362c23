/*
 * Binds the six views of a call log row into an ItemHolder when the adapter creates one for a
 * newly inflated row. The holder is then kept as the row's tag, so recycled rows skip these
 * lookups. Each lookup throws with the field's name if the view is missing or has the wrong type.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
    public CallDetailAdapter$ItemHolder_ViewBinding(CallDetailAdapter.ItemHolder target, View view) {
        target.callTime = Utils.findRequiredViewAsType(view, R.id.callTime, "field 'callTime'", TextView.class);
        target.callTypeIcon = Utils.findRequiredViewAsType(view, R.id.call_type_icon, "field 'callTypeIcon'", ImageView.class);
        target.checkBox = Utils.findRequiredViewAsType(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        // The contact photo slot must be a CircleImageView, the round image view the adapter loads
        // contact photos into.
        target.contactIcon = Utils.findRequiredViewAsType(view, R.id.contactIcon, "field 'contactIcon'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
