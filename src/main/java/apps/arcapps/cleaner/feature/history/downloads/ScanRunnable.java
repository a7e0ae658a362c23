/*
 * Background task queued by FileSelectionManager.scanInstalled that runs the manager's scanner on
 * the executor thread.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.content.pm.PackageManager;

class ScanRunnable implements Runnable
{
    final PackageManager packageManager;
    final FileSelectionManager fileManager;
    
    ScanRunnable(final FileSelectionManager fileManager, final PackageManager packageManager) {
        this.fileManager = fileManager;
        this.packageManager = packageManager;
    }
    
    @Override
    public void run() {
        // The manager itself is passed as the callback, so scan results can come back to it.
        this.fileManager.scanner.loadDownloads(this.packageManager, this.fileManager);
    }
}
