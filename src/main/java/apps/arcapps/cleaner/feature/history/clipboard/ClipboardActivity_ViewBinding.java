/*
 * Binds the clipboard screen's views into the activity's fields by id.
 */
package apps.arcapps.cleaner.feature.history.clipboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ClipboardActivity_ViewBinding implements Unbinder {
    /**
     * Each required lookup fails at once if its id is missing from the layout or holds another
     * view type, so the layout must contain all four bound ids and the toolbar.
     */
    public ClipboardActivity_ViewBinding(ClipboardActivity target, View source) {
        target.actionButton = Utils.findRequiredViewAsType(source, R.id.btn_clean_history, "field 'actionButton'", Button.class);
        target.clipboardData = Utils.findRequiredViewAsType(source, R.id.clipboard_data_text_view, "field 'clipboardData'", TextView.class);
        target.imageEmptyClipData = Utils.findRequiredViewAsType(source, R.id.empty_folder_image, "field 'imageEmptyClipData'", ImageView.class);
        target.textEmptyClipData = Utils.findRequiredViewAsType(source, R.id.empty_folder_title, "field 'textEmptyClipData'", TextView.class);
        Toolbar toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
