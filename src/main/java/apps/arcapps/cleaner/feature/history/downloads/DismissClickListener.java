/*
 * Cancel button handler that closes the dialog without calling its callback.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
    final FileInstallCleanDialog dialog;
    
    DismissClickListener(final FileInstallCleanDialog dialog) {
        this.dialog = dialog;
    }
    
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
