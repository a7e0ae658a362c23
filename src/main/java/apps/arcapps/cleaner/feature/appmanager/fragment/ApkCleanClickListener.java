/*
 * Opens the clean confirmation dialog when the clean button is clicked, filled with the adapter's
 * selected count and size and wired to the fragment's cleanDialogListener; the action name doubles
 * as the fragment-manager tag.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.app.Activity;
import android.view.View;

import apps.arcapps.cleaner.feature.appmanager.ApkInstallCleanDialog;

class ApkCleanClickListener implements View.OnClickListener {
    final ApkFragment fragment;

    ApkCleanClickListener(ApkFragment apkFragment) {
        fragment = apkFragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        // No dialog is shown when the fragment has no activity or the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            ApkInstallCleanDialog.newInstance(fragment.getActivity().getApplicationContext(), ApkInstallCleanDialog.Action.CLEAN, fragment.adapter.getSelectedCount(), fragment.adapter.getSelectedSize(), fragment.cleanDialogListener).show(fragment.getFragmentManager(), ApkInstallCleanDialog.Action.CLEAN.name());
        }
    }
}
