/*
 * Closes the APK prompt activity without touching the file when the cancel button is pressed.
 */
package apps.arcapps.cleaner.feature.popup;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ApkCleanAfterInstallActivityDialog dialog;

    CancelClickListener(ApkCleanAfterInstallActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.finish();
    }
}
