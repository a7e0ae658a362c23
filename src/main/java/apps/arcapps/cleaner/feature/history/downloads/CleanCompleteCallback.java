package apps.arcapps.cleaner.feature.history.downloads;

import apps.arcapps.cleaner.R;

class CleanCompleteCallback implements FileInstallCleanDialog.CleanDialogCallback
{
    final DownloadedFilesActivity activity;
    
    CleanCompleteCallback(final DownloadedFilesActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Count and size are read before reloadFiles, which deletes the selected files, so the
     * follow-up dialog reports what was cleaned.
     */
    @Override
    public void onResult(final String s) {
        final int size = this.activity.fileScanner.getSelectedFiles().size();
        final long selectedSize = this.activity.fileScanner.getSelectedSize();
        this.activity.fileScanner.reloadFiles();
        final DownloadedFilesActivity activity = this.activity;
        activity.actionButton.setText(activity.getResources().getString(R.string.clean_text, new Object[] { "" }));
        FileInstallCleanDialog.create(this.activity.getApplicationContext(), FileInstallCleanDialog.Action.CLEANED, size, selectedSize, "", this.activity.sizeListener).show(this.activity.getSupportFragmentManager(), FileInstallCleanDialog.Action.CLEANED.name());
    }
}
