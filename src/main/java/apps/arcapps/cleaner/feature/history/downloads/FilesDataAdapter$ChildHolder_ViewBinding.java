package apps.arcapps.cleaner.feature.history.downloads;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the child row views by resource id; each lookup throws if the view is missing or has
 * another type.
 */
public class FilesDataAdapter$ChildHolder_ViewBinding implements Unbinder {
    public FilesDataAdapter$ChildHolder_ViewBinding(FilesDataAdapter.ChildHolder holder, View view) {
        holder.checkBox = Utils.findRequiredViewAsType(view, 2131296572, "field 'checkBox'", CheckBox.class);
        holder.icon = Utils.findRequiredViewAsType(view, 2131296570, "field 'icon'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, 2131296571, "field 'name'", TextView.class);
        holder.size = Utils.findRequiredViewAsType(view, 2131296573, "field 'size'", TextView.class);
        holder.type = Utils.findRequiredViewAsType(view, 2131296574, "field 'type'", TextView.class);
    }

    /**
     * Nothing is released; the holder keeps its view references.
     */
    public void unbind() {
    }
}
