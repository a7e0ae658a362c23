package apps.arcapps.cleaner.feature.history.downloads;

import java.util.ArrayList;

/**
 * Delivers the three scanned group lists to the selection manager when run.
 */
class ScanResultRunnable implements Runnable
{
    final FileScanner.ScanCallback callback;
    final ArrayList firstGroup;
    final ArrayList secondGroup;
    final ArrayList thirdGroup;
    
    ScanResultRunnable(final DownloadsManager downloadsManager, final FileScanner.ScanCallback callback, final ArrayList firstGroup, final ArrayList secondGroup, final ArrayList thirdGroup) {
        this.callback = callback;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
    }
    
    @Override
    public void run() {
        ((FileSelectionManager)this.callback).setGroups(this.firstGroup, this.secondGroup, this.thirdGroup);
    }
}
