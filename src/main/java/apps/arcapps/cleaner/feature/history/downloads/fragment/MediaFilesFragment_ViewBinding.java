/*
 * Fills MediaFilesFragment's empty container and list fields from its inflated layout, and nulls
 * both on unbind. ButterKnife.bind creates this object and returns it as the Unbinder for that
 * fragment.
 */
package apps.arcapps.cleaner.feature.history.downloads.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MediaFilesFragment_ViewBinding implements Unbinder {
    private MediaFilesFragment target;

    @UiThread
    public MediaFilesFragment_ViewBinding(MediaFilesFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or has the wrong view type, which surfaces a
        // mismatched layout during binding.
        target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", LinearLayout.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.all_files_expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaFilesFragment target = this.target;
        // A second unbind throws, since the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping both references stops the fragment from holding views of a destroyed layout.
        target.emptyContainer = null;
        target.expandableListView = null;
    }
}
