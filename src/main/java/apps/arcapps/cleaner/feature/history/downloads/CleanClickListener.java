package apps.arcapps.cleaner.feature.history.downloads;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import apps.arcapps.cleaner.R;

class CleanClickListener implements View.OnClickListener
{
    final DownloadedFilesActivity activity;
    
    CleanClickListener(final DownloadedFilesActivity activity) {
        this.activity = activity;
    }
    
    /**
     * With a selection, asks for confirmation with the file count and total bytes; with none,
     * shows a short toast.
     */
    public void onClick(final View view) {
        final int size = this.activity.fileScanner.getSelectedFiles().size();
        if (size > 0) {
            FileInstallCleanDialog.create(this.activity.getApplicationContext(), FileInstallCleanDialog.Action.CLEAN, size, this.activity.fileScanner.getSelectedSize(), "", this.activity.cleanListener).show(this.activity.getSupportFragmentManager(), FileInstallCleanDialog.Action.CLEAN.name());
        } else {
            final AppCompatActivity activity = this.activity;
            // The literal 0 is the duration value for Toast.LENGTH_SHORT.
            Toast.makeText(activity, activity.getResources().getString(R.string.no_selection_text), 0).show();
        }
    }
}
