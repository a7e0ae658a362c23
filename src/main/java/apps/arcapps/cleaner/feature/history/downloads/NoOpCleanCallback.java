/*
 * Clean dialog callback that ignores its result. The activity argument is accepted but not stored.
 */
package apps.arcapps.cleaner.feature.history.downloads;

class NoOpCleanCallback implements FileInstallCleanDialog.CleanDialogCallback
{
    NoOpCleanCallback(final DownloadedFilesActivity activity) {
    }
    
    @Override
    public void onResult(final String filePath) {
    }
}
