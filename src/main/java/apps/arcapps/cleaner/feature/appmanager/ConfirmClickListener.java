package apps.arcapps.cleaner.feature.appmanager;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final ApkInstallCleanDialog activity;

    ConfirmClickListener(ApkInstallCleanDialog dialog) {
        this.activity = dialog;
    }

    @Override
    public void onClick(View view) {
        // Without a callback, confirm leaves the dialog open.
        if (this.activity.callback != null) {
            this.activity.callback.onConfirm();
            this.activity.dismiss();
        }
    }
}
