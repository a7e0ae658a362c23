/*
 * Fills AllFilesFragment's bound list field from its inflated layout, and empties it again on
 * unbind. ButterKnife.bind creates this object and returns it as the Unbinder.
 */
package apps.arcapps.cleaner.feature.history.downloads.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllFilesFragment_ViewBinding implements Unbinder {
    private AllFilesFragment target;

    @UiThread
    public AllFilesFragment_ViewBinding(AllFilesFragment target, View source) {
        this.target = target;

        // Fails at once if the layout lacks the required list view id, rather than leaving the
        // field null.
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.all_files_expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllFilesFragment target = this.target;
        // Only the first unbind succeeds, because it nulls target; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandableListView = null;
    }
}
