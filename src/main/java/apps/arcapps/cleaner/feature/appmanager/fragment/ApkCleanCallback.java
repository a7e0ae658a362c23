/*
 * Handles confirmation of the APK clean dialog: it deletes the file at each selected item's path,
 * reloads the APK list from scratch and then shows a success toast.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.appmanager.ApkInstallCleanDialog;
import apps.arcapps.cleaner.feature.appmanager.ApkItem;
import apps.arcapps.cleaner.feature.junk.model.FileUtils;

import java.io.File;
import java.util.List;

class ApkCleanCallback implements ApkInstallCleanDialog.Callback {
    final ApkFragment fragment;

    ApkCleanCallback(ApkFragment apkFragment) {
        fragment = apkFragment;
    }

    @Override
    public void onConfirm() {
        List<ApkItem> selectedItems = fragment.adapter.getSelectedItems();
        for (int i = 0; i < selectedItems.size(); i++) {
            ApkItem apkItem = selectedItems.get(i);
            // Items with a null or empty path are skipped rather than turned into a File.
            if (!TextUtils.isEmpty(apkItem.path)) {
                FileUtils.deleteRecursive(new File(apkItem.path));
            }
        }
        // The list is rebuilt by reloading instead of removing rows one by one; the toast follows
        // whatever the deletions did.
        fragment.loadApps();
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.apk_clean_success_toast), Toast.LENGTH_SHORT).show();
    }
}
