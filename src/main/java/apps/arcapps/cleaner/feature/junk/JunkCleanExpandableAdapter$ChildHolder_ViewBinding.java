/*
 * Fills the view fields of JunkCleanExpandableAdapter.ChildHolder from a child row by id, using
 * required lookups that fail when an id is absent or has the wrong type. The group_base lookup
 * stores nothing, but it still requires that id to exist in the layout, or binding fails. unbind
 * leaves the fields untouched.
 */
package apps.arcapps.cleaner.feature.junk;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import apps.arcapps.cleaner.R;

public class JunkCleanExpandableAdapter$ChildHolder_ViewBinding implements Unbinder {
    public JunkCleanExpandableAdapter$ChildHolder_ViewBinding(JunkCleanExpandableAdapter.ChildHolder target, View source) {
        target.check = Utils.findRequiredViewAsType(source, R.id.junk_child_check, "field 'check'", CheckBox.class);
        target.childBase = Utils.findRequiredViewAsType(source, R.id.child_base, "field 'childBase'", LinearLayout.class);
        // The result is discarded; the call only asserts that the view exists.
        Utils.findRequiredView(source, R.id.group_base, "field 'groupBase'");
        target.icon = Utils.findRequiredViewAsType(source, R.id.junk_child_icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.junk_child_name, "field 'name'", TextView.class);
        target.size = Utils.findRequiredViewAsType(source, R.id.junk_child_size, "field 'size'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
