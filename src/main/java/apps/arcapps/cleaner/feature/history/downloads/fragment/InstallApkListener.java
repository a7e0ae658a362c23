/*
 * Runs when the install dialog reports an APK path. It first opens the file as a jar to confirm
 * that it parses, then starts an ACTION_VIEW intent typed as an Android package archive. Below
 * Android N the intent carries a file URI and NEW_TASK. From N on it carries a FileProvider URI
 * with read permission granted, and only while the host activity is alive and not finishing.
 */
package apps.arcapps.cleaner.feature.history.downloads.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import apps.arcapps.cleaner.feature.history.downloads.FileInstallCleanDialog;

import java.io.File;
import java.util.jar.JarFile;

class InstallApkListener implements FileInstallCleanDialog.CleanDialogCallback {
    final BaseFilesFragment hostFragment;

    InstallApkListener(BaseFilesFragment fragment) {
        this.hostFragment = fragment;
    }

    @Override
    public void onResult(String apkFilePath) {
        boolean applyParseError = false;
        try {
            // Opening as a JarFile reads the zip structure, so a missing file or an invalid
            // archive throws. The jar is closed at once because only the outcome of the check
            // matters.
            JarFile jarFile = new JarFile(new File(apkFilePath));
            jarFile.close();
        } catch (Exception exception) {
            applyParseError = true;
        }
        if (!applyParseError) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(Uri.fromFile(new File(apkFilePath)), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                if (hostFragment.getActivity() != null && !hostFragment.getActivity().isFinishing()) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The authority must match a FileProvider declared for this app; otherwise
                    // getUriForFile throws IllegalArgumentException.
                    intent.setDataAndType(FileProvider.getUriForFile(hostFragment.getActivity(), "com.cylerex.cleaner.fileprovider",
                            new File(apkFilePath)),
                            "application/vnd.android.package-archive");
                } else {
                    // A missing or finishing activity ends the call without starting anything.
                    return;
                }
            }

            hostFragment.startActivity(intent, null);
        }
    }
}
