/*
 * Fills the FilesDataAdapter.ChildHolder fields from a child row view. ButterKnife.bind reaches
 * this class when a ChildHolder is constructed.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilesDataAdapter$ChildHolder_ViewBinding implements Unbinder {
    public FilesDataAdapter$ChildHolder_ViewBinding(FilesDataAdapter.ChildHolder holder, View view) {
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted text names the field in that error message.
        holder.checkBox = Utils.findRequiredViewAsType(view, R.id.file_child_check_box, "field 'checkBox'", CheckBox.class);
        holder.icon = Utils.findRequiredViewAsType(view, R.id.file_child_icon, "field 'icon'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, R.id.file_child_name, "field 'name'", TextView.class);
        holder.size = Utils.findRequiredViewAsType(view, R.id.file_child_size, "field 'size'", TextView.class);
        holder.type = Utils.findRequiredViewAsType(view, R.id.file_child_type, "field 'type'", TextView.class);
    }

    /**
     * The holder keeps its view references after unbind.
     */
    public void unbind() {
    }
}
