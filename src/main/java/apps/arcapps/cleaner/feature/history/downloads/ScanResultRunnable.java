/*
 * Carries a scan's three group lists and hands them to the callback's setGroups when run. That
 * call stores the lists and notifies listeners on the thread running this runnable.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import java.util.ArrayList;

class ScanResultRunnable implements Runnable
{
    final FileScanner.ScanCallback callback;
    final ArrayList mediaGroups;
    final ArrayList documentGroups;
    final ArrayList otherGroups;
    
    /**
     * The DownloadsManager argument is not kept. Only the callback and the three lists are stored.
     */
    ScanResultRunnable(final DownloadsManager downloadsManager, final FileScanner.ScanCallback callback, final ArrayList mediaGroups, final ArrayList documentGroups, final ArrayList otherGroups) {
        this.callback = callback;
        this.mediaGroups = mediaGroups;
        this.documentGroups = documentGroups;
        this.otherGroups = otherGroups;
    }
    
    /**
     * The callback is cast to FileSelectionManager, so any other ScanCallback makes run throw
     * ClassCastException.
     */
    @Override
    public void run() {
        ((FileSelectionManager)this.callback).setGroups(this.mediaGroups, this.documentGroups, this.otherGroups);
    }
}
