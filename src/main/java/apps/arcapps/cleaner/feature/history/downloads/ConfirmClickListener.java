/*
 * Confirm button handler: passes the dialog's file path to its callback and then closes the
 * dialog.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener
{
    final FileInstallCleanDialog dialog;
    
    ConfirmClickListener(final FileInstallCleanDialog dialog) {
        this.dialog = dialog;
    }
    
    public void onClick(final View view) {
        // With no callback set, the click does nothing and the dialog stays open.
        if (this.dialog.callback != null) {
            this.dialog.callback.onResult(this.dialog.filePath);
            this.dialog.dismiss();
        }
    }
}
