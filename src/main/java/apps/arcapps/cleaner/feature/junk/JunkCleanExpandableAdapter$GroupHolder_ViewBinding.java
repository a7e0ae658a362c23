/*
 * Fills the five view fields of JunkCleanExpandableAdapter.GroupHolder from a group row by id.
 * Each lookup is required and fails with the field's name when the id is missing or the view has
 * the wrong type. unbind does nothing, so the holder keeps its references.
 */
package apps.arcapps.cleaner.feature.junk;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import apps.arcapps.cleaner.R;

public class JunkCleanExpandableAdapter$GroupHolder_ViewBinding implements Unbinder {
    public JunkCleanExpandableAdapter$GroupHolder_ViewBinding(JunkCleanExpandableAdapter.GroupHolder target, View source) {
        target.arrow = Utils.findRequiredViewAsType(source, R.id.junk_group_arrow, "field 'arrow'", ImageView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.junk_group_check, "field 'check'", CheckBox.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.junk_group_name, "field 'name'", TextView.class);
        target.size = Utils.findRequiredViewAsType(source, R.id.junk_group_size, "field 'size'", TextView.class);
        // Read as a plain View because the adapter only toggles its visibility.
        target.separate = Utils.findRequiredView(source, R.id.separate, "field 'separate'");
    }

    @Override
    public void unbind() {
    }
}
