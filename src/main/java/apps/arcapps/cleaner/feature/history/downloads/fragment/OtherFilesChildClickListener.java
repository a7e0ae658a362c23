/*
 * Opens the file behind a tapped row of OtherFilesFragment's list. The child is read from that
 * fragment's adapter and passed to openFile.
 */
package apps.arcapps.cleaner.feature.history.downloads.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;

class OtherFilesChildClickListener implements ExpandableListView.OnChildClickListener {

    final OtherFilesFragment fragment;

    OtherFilesChildClickListener(OtherFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        // A null child is ignored. Returning true on every path marks each child tap as handled.
        if (fragment.adapter.getChild(groupPosition, childPosition) != null)
            fragment.openFile((FileBaseModel) fragment.adapter.getChild(groupPosition, childPosition));
        return true;
    }
}
