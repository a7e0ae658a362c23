/*
 * Starts an APK scan on click; when requestStoragePermission returns false, loadApps runs at once,
 * otherwise nothing loads here.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.view.View;

class ScanApkClickListener implements View.OnClickListener {

    final ApkFragment fragment;

    ScanApkClickListener(ApkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        boolean requested = fragment.requestStoragePermission(true);
        if (!requested) {
            fragment.loadApps();
        }
    }

}
