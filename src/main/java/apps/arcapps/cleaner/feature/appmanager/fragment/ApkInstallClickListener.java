/*
 * Opens the install confirmation dialog when the install button is clicked, passing the adapter's
 * selected count and size and the fragment's installDialogListener; the action name doubles as the
 * fragment-manager tag.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.app.Activity;
import android.view.View;

import apps.arcapps.cleaner.feature.appmanager.ApkInstallCleanDialog;

class ApkInstallClickListener implements View.OnClickListener {
    final ApkFragment fragment;

    ApkInstallClickListener(ApkFragment apkFragment) {
        fragment = apkFragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        // Does nothing when the fragment has no activity or the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            ApkInstallCleanDialog.newInstance(fragment.getActivity().getApplicationContext(), ApkInstallCleanDialog.Action.INSTALL, fragment.adapter.getSelectedCount(), fragment.adapter.getSelectedSize(), fragment.installDialogListener).show(fragment.getFragmentManager(), ApkInstallCleanDialog.Action.INSTALL.name());
        }
    }
}
