/*
 * Fills the five view fields of JunkMultiExpandableAdapter.GroupLoadingHolder by id from a loading
 * group row. Each lookup is required and typed, so a missing id or a view of the wrong class fails
 * with the field's name in the message. unbind clears nothing, so the holder keeps its references
 * for as long as the row exists.
 */
package apps.arcapps.cleaner.feature.junk;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import apps.arcapps.cleaner.R;

public class JunkMultiExpandableAdapter$GroupLoadingHolder_ViewBinding implements Unbinder {
    public JunkMultiExpandableAdapter$GroupLoadingHolder_ViewBinding(JunkMultiExpandableAdapter.GroupLoadingHolder holder, View source) {
        holder.completeIcon = Utils.findRequiredViewAsType(source, R.id.junk_loading_complete_icon, "field 'completeIcon'", ImageView.class);
        holder.icon = Utils.findRequiredViewAsType(source, R.id.junk_loading_icon, "field 'icon'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(source, R.id.junk_loading_name, "field 'name'", TextView.class);
        holder.progress = Utils.findRequiredViewAsType(source, R.id.junk_loading_progress, "field 'progress'", ProgressBar.class);
        holder.size = Utils.findRequiredViewAsType(source, R.id.junk_loading_size, "field 'size'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
