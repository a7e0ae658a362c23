/*
 * Runs after the user confirms a clean. It sends the current selection to be deleted, resets the
 * button label, and then shows a CLEANED dialog reporting the selection's count and size.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import apps.arcapps.cleaner.R;

class CleanCompleteCallback implements FileInstallCleanDialog.CleanDialogCallback
{
    final DownloadedFilesActivity activity;
    
    CleanCompleteCallback(final DownloadedFilesActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(final String filePath) {
        // Count and size are read before reloadFiles, because reloadFiles hands this same live
        // selection list to the scanner's deleteFiles.
        final int count = this.activity.selectionManager.getSelectedFiles().size();
        final long selectedSize = this.activity.selectionManager.getSelectedSize();
        this.activity.selectionManager.reloadFiles();
        this.activity.actionButton.setText(this.activity.getResources().getString(R.string.clean_text, ""));
        FileInstallCleanDialog.create(this.activity.getApplicationContext(), FileInstallCleanDialog.Action.CLEANED, count, selectedSize, "", this.activity.cleanedListener).show(this.activity.getSupportFragmentManager(), FileInstallCleanDialog.Action.CLEANED.name());
    }
}
