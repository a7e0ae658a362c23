/*
 * Fills the FilesDataAdapter.GroupHolder fields from a group header view: its checkbox, title,
 * size text, arrow icon and separator.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilesDataAdapter$GroupHolder_ViewBinding implements Unbinder {
    public FilesDataAdapter$GroupHolder_ViewBinding(FilesDataAdapter.GroupHolder holder, View view) {
        // Each typed lookup throws if the id is absent or the view has the wrong class, and the
        // quoted text names the field in the error.
        holder.checkBox = Utils.findRequiredViewAsType(view, R.id.file_group_check_box, "field 'checkBox'", CheckBox.class);
        holder.groupName = Utils.findRequiredViewAsType(view, R.id.group_name, "field 'groupName'", AppCompatTextView.class);
        holder.groupSize = Utils.findRequiredViewAsType(view, R.id.group_size, "field 'groupSize'", TextView.class);
        holder.arrow = Utils.findRequiredViewAsType(view, R.id.file_group_arrow, "field 'arrow'", ImageView.class);
        // The separator is bound as a plain View, so no class check applies to it.
        holder.separate = Utils.findRequiredView(view, R.id.separate, "field 'separate'");
    }

    public void unbind() {
    }
}
