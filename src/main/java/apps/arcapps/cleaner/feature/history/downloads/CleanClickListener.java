/*
 * Click handler for the clean button. It opens a CLEAN confirmation dialog showing the selected
 * file count and total size, or shows a short toast when nothing is selected.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.view.View;
import android.widget.Toast;

import apps.arcapps.cleaner.R;

class CleanClickListener implements View.OnClickListener
{
    final DownloadedFilesActivity activity;
    
    CleanClickListener(final DownloadedFilesActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        final int count = this.activity.selectionManager.getSelectedFiles().size();
        // A count of zero means the selection list is empty, so no dialog is created and no size
        // is computed.
        if (count > 0) {
            // The dialog is tagged with the action's enum name, and cleanListener receives the
            // user's confirmation.
            FileInstallCleanDialog.create(this.activity.getApplicationContext(), FileInstallCleanDialog.Action.CLEAN, count, this.activity.selectionManager.getSelectedSize(), "", this.activity.cleanListener).show(this.activity.getSupportFragmentManager(), FileInstallCleanDialog.Action.CLEAN.name());
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.no_selection_text), Toast.LENGTH_SHORT).show();
        }
    }
}
