/*
 * Toggles the APK prompt's checkbox when its label is tapped, which fires the checkbox's
 * checked-change listener just like a direct tap.
 */
package apps.arcapps.cleaner.feature.popup;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final ApkCleanAfterInstallActivityDialog dialog;

    ToggleClickListener(ApkCleanAfterInstallActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dontAskAgain.toggle();
    }
}
