package apps.arcapps.cleaner.feature.junk;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the loading row views; a missing id throws.
 */
public class JunkMultiExpandableAdapter$GroupLoadingHolder_ViewBinding implements Unbinder {
    public JunkMultiExpandableAdapter$GroupLoadingHolder_ViewBinding(JunkMultiExpandableAdapter.GroupLoadingHolder holder, View source) {
        holder.completeIcon = Utils.findRequiredViewAsType(source, 2131296599, "field 'completeIcon'", ImageView.class);
        holder.icon = Utils.findRequiredViewAsType(source, 2131296600, "field 'icon'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(source, 2131296601, "field 'name'", TextView.class);
        holder.progress = Utils.findRequiredViewAsType(source, 2131296602, "field 'progress'", ProgressBar.class);
        holder.size = Utils.findRequiredViewAsType(source, 2131296603, "field 'size'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
