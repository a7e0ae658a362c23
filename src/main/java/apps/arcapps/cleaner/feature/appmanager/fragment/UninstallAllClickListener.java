/*
 * Starts the system uninstall prompt for each selected installed app, sending one ACTION_DELETE
 * intent with a package: URI per item, in selection order.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import apps.arcapps.cleaner.feature.appmanager.AppItem;

import java.util.List;

class UninstallAllClickListener implements View.OnClickListener {
    final InstalledFragment fragment;

    UninstallAllClickListener(InstalledFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        List<AppItem> items = fragment.adapter.getSelectedItems();
        for (int i = 0; i < items.size(); i++) {
            // If the fragment loses its activity midway, the loop stops and the remaining packages
            // get no prompt.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
                break;
            Uri packageUri = Uri.fromParts("package", items.get(i).packageName, null);
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
            fragment.startActivity(uninstallIntent);
        }
    }

}
