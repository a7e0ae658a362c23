package apps.arcapps.cleaner.feature.junk;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the child row views. groupBase must exist but is not kept.
 */
public class JunkCleanExpandableAdapter$ChildHolder_ViewBinding implements Unbinder {
    public JunkCleanExpandableAdapter$ChildHolder_ViewBinding(JunkCleanExpandableAdapter.ChildHolder target, View source) {
        target.check = Utils.findRequiredViewAsType(source, 2131296579, "field 'check'", CheckBox.class);
        target.childBase = Utils.findRequiredViewAsType(source, 2131296577, "field 'childBase'", LinearLayout.class);
        Utils.findRequiredView(source, 2131296578, "field 'groupBase'");
        target.icon = Utils.findRequiredViewAsType(source, 2131296580, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, 2131296581, "field 'name'", TextView.class);
        target.size = Utils.findRequiredViewAsType(source, 2131296582, "field 'size'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
