/*
 * Opens the system app-details settings screen for each selected preinstalled app, one activity
 * per package. The selection is kept in fragment.apps, which RefreshPackageInfoRunnable later
 * reads.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenAppSettingsClickListener implements View.OnClickListener {
    final PreInstalledFragment fragment;

    OpenAppSettingsClickListener(PreInstalledFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.apps = fragment.adapter.getSelectedItems();
        for (int i = 0; i < fragment.apps.size(); i++) {
            Activity activity = fragment.getActivity();
            // A detached or finishing fragment ends the loop, leaving later packages unopened.
            if (activity == null || activity.isFinishing())
                break;
            fragment.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.apps.get(i).packageName, null)));
        }
    }

}
