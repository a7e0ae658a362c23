package apps.arcapps.cleaner.feature.junk;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the group header views; any missing id throws at bind time.
 */
public class JunkCleanExpandableAdapter$GroupHolder_ViewBinding implements Unbinder {
    public JunkCleanExpandableAdapter$GroupHolder_ViewBinding(JunkCleanExpandableAdapter.GroupHolder target, View source) {
        target.arrow = Utils.findRequiredViewAsType(source, 2131296595, "field 'arrow'", ImageView.class);
        target.check = Utils.findRequiredViewAsType(source, 2131296596, "field 'check'", CheckBox.class);
        target.name = Utils.findRequiredViewAsType(source, 2131296597, "field 'name'", TextView.class);
        target.size = Utils.findRequiredViewAsType(source, 2131296598, "field 'size'", TextView.class);
        target.separate = Utils.findRequiredView(source, 2131296725, "field 'separate'");
    }

    @Override
    public void unbind() {
    }
}
