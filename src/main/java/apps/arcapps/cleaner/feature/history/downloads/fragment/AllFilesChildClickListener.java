/*
 * Opens the file behind a tapped row of AllFilesFragment's list. The child is read from the
 * fragment's adapter and, if present, passed to the inherited openFile.
 */
package apps.arcapps.cleaner.feature.history.downloads.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;

class AllFilesChildClickListener implements ExpandableListView.OnChildClickListener {

    final AllFilesFragment fragment;

    AllFilesChildClickListener(AllFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        // A null child is skipped. The method returns true on every path, so the list treats each
        // child tap as handled.
        if (fragment.adapter.getChild(groupPosition, childPosition) != null)
            fragment.openFile((FileBaseModel) fragment.adapter.getChild(groupPosition, childPosition));

        return true;
    }
}
