/*
 * Click handler for the checkbox of a single file row; it passes the box's new state and that
 * file's model to the adapter's selection manager.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.view.View;
import android.widget.CheckBox;

import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;

class ModelCheckListener implements View.OnClickListener {
    final FilesDataAdapter adapter;
    final FileBaseModel model;

    ModelCheckListener(FilesDataAdapter adapter, FileBaseModel m) {
        this.adapter = adapter;
        model = m;
    }

    @Override
    public void onClick(View v) {
        // By the time the click listener runs, CheckBox has already toggled itself, so isChecked
        // is the new state.
        boolean checked = ((CheckBox) v).isChecked();
        adapter.selectionManager.select(model, checked);
    }
}
