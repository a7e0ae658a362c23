/*
 * Calls the dialog's callback and then dismisses it; with no callback set, a click does nothing
 * and the dialog stays open.
 */
package apps.arcapps.cleaner.feature.appmanager;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final ApkInstallCleanDialog dialog;

    ConfirmClickListener(ApkInstallCleanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onConfirm();
            this.dialog.dismiss();
        }
    }
}
