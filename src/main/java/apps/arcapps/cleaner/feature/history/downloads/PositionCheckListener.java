/*
 * Click handler for a group's checkbox; it selects or clears every file in the group at a fixed
 * position in the adapter's children.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.view.View;
import android.widget.CheckBox;

class PositionCheckListener implements View.OnClickListener {
    final FilesDataAdapter adapter;
    final int position;

    PositionCheckListener(FilesDataAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean checked = ((CheckBox) v).isChecked();
        // The position is fixed when the listener is created, so it must still match the index in
        // children at click time.
        adapter.selectionManager.selectAll(adapter.children.get(position), checked);
    }
}
