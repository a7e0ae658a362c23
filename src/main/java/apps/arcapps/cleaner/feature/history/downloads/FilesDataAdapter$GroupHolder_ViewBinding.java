package apps.arcapps.cleaner.feature.history.downloads;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the group header views by resource id; findRequiredView throws when an id is absent from
 * the layout.
 */
public class FilesDataAdapter$GroupHolder_ViewBinding implements Unbinder {
    public FilesDataAdapter$GroupHolder_ViewBinding(FilesDataAdapter.GroupHolder holder, View view) {
        holder.checkBox = Utils.findRequiredViewAsType(view, 2131296458, "field 'checkBox'", CheckBox.class);
        holder.groupName = Utils.findRequiredViewAsType(view, 2131296459, "field 'groupName'", AppCompatTextView.class);
        holder.groupSize = Utils.findRequiredViewAsType(view, 2131296460, "field 'groupSize'", TextView.class);
        holder.arrow = Utils.findRequiredViewAsType(view, 2131296461, "field 'arrow'", ImageView.class);
        holder.separate = Utils.findRequiredView(view, 2131296725, "field 'separate'");
    }

    /**
     * Nothing to undo on unbind.
     */
    public void unbind() {
    }
}
