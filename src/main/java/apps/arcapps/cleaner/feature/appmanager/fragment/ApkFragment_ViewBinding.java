/*
 * Fills ApkFragment's view fields by id from the inflated layout, after the base binding has
 * filled the shared count and sort-label fields. bottomBarContainer is not bound here;
 * createContentView sets it from a separate layout.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;

import butterknife.internal.Utils;

public class ApkFragment_ViewBinding extends AppBaseFragment_ViewBinding {
    public ApkFragment_ViewBinding(ApkFragment fragment, View view) {
        super(fragment, view);
        // findRequiredView fails when the id is absent, naming the field in its message.
        fragment.noItemsScreen = Utils.findRequiredView(view, R.id.no_items_screen, "field 'noItemsScreen'");
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.selectAllCheckBox = Utils.findRequiredViewAsType(view, R.id.select_all_check_box, "field 'selectAllCheckBox'", CheckBox.class);
        fragment.progressBar = Utils.findRequiredViewAsType(view, R.id.apk_progress_bar, "field 'progressBar'", ProgressBar.class);
        fragment.totalSizeView = Utils.findRequiredViewAsType(view, R.id.total_size_view, "field 'totalSizeView'", TextView.class);
    }
}
