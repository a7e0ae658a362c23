/*
 * Closes the dialog on a cancel-button click without calling its callback.
 */
package apps.arcapps.cleaner.feature.appmanager;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ApkInstallCleanDialog dialog;

    CancelClickListener(ApkInstallCleanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
