/*
 * Handles confirmation of the APK dialog by launching the system package installer once for each
 * selected APK file that opens as a jar archive. Files that fail to open are skipped silently.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import apps.arcapps.cleaner.feature.appmanager.ApkInstallCleanDialog;
import apps.arcapps.cleaner.feature.appmanager.ApkItem;

import java.io.File;
import java.util.List;
import java.util.jar.JarFile;

class ApkInstallDialogListener implements ApkInstallCleanDialog.Callback {
    final ApkFragment fragment;

    ApkInstallDialogListener(ApkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        List<ApkItem> items = fragment.adapter.getSelectedItems();
        for (int i = 0; i < items.size(); i++) {
            // In ApkItem the packageName field carries the APK's file path, which both the jar
            // check and the URI use.
            String path = items.get(i).packageName;
            // only archives that open as a jar are offered for installation
            boolean corrupt = false;
            try {
                new JarFile(new File(path));
            } catch (Exception e) {
                corrupt = true;
            }
            if (!corrupt) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // getUriForFile needs the activity as its context; if the activity is gone,
                    // the loop ends and the remaining selected files are not offered.
                    if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
                        break;
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    File file = new File(path);
                    Uri contentUri = FileProvider.getUriForFile(fragment.getActivity(), "com.cylerex.cleaner.fileprovider", file);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                fragment.startActivity(intent);
            }
        }
    }

}
