/*
 * Handles the confirm button of the APK prompt. It deletes the file or folder at the activity's
 * apkPath, then shows a short completion toast and finishes the activity.
 */
package apps.arcapps.cleaner.feature.popup;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.junk.model.FileUtils;

class ConfirmClickListener implements View.OnClickListener {


    final ApkCleanAfterInstallActivityDialog dialog;

    ConfirmClickListener(ApkCleanAfterInstallActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        // A null or empty path skips deletion, but the toast and finish still run.
        if (!TextUtils.isEmpty(dialog.apkPath)) {
            FileUtils.deleteRecursive(new File(dialog.apkPath));
        }

        Toast.makeText(dialog.getBaseContext(),
                      dialog.getResources().getString(R.string.cleansing_completed),
                      Toast.LENGTH_SHORT).show();
        dialog.finish();
    }
}
