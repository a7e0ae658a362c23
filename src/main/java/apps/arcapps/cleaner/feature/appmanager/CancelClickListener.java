package apps.arcapps.cleaner.feature.appmanager;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ApkInstallCleanDialog activity;

    CancelClickListener(ApkInstallCleanDialog dialog) {
        this.activity = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.dismiss();
    }
}
