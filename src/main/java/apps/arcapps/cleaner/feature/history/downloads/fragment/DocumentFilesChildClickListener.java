/*
 * Opens the file behind a tapped row of DocumentFilesFragment's list. The child is fetched from
 * that fragment's adapter and passed to the inherited openFile.
 */
package apps.arcapps.cleaner.feature.history.downloads.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;

class DocumentFilesChildClickListener implements ExpandableListView.OnChildClickListener {

    final DocumentFilesFragment fragment;

    DocumentFilesChildClickListener(DocumentFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        // A null child means nothing is opened. The method returns true on every path, so the list
        // never applies its own default child-click handling.
        if (fragment.adapter.getChild(groupPosition, childPosition) != null)
            fragment.openFile((FileBaseModel) fragment.adapter.getChild(groupPosition, childPosition));
        return true;
    }
}
