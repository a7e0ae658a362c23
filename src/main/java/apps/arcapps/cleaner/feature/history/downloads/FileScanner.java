/*
 * Work a scanner does in the background: load downloads and delete files, reporting back through a
 * callback.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.content.pm.PackageManager;

import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;

import java.util.List;

interface FileScanner
{
    void loadDownloads(PackageManager packageManager, ScanCallback callback);

    void deleteFiles(List<FileBaseModel> files, ScanCallback callback);

    /**
     * Declares no methods, so implementers only mark themselves as receivers of results.
     */
    public interface ScanCallback {
    }
}
