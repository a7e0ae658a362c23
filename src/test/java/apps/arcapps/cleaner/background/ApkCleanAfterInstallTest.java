/*
 * Checks the offer to delete a downloaded APK after its package is installed: an install
 * broadcast, with an APK of that package in external storage, should start
 * ApkCleanAfterInstallActivityDialog carrying the APK's path. setUp installs the package on the
 * shadow package manager and writes a 2048-byte file registered as an archive of the same package.
 * installBroadcast hands the broadcast straight to the receiver and returns the activity it
 * started, or null. The tests then confirm, which deletes the file, or tick don't ask again and
 * cancel, after which a second install starts nothing and the file stays.
 */
package apps.arcapps.cleaner.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.broadcast.AppInstallUninstallReceiver;
import apps.arcapps.cleaner.feature.popup.ApkCleanAfterInstallActivityDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ApkCleanAfterInstallTest {

    /**
     * Shared by the installed package and the archive info, which is how the file in storage is
     * matched to the install.
     */
    private static final String PACKAGE = "com.example.game";

    private Application app;
    private File apk;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.nonLocalizedLabel = "Game";
        info.applicationInfo.sourceDir = "/data/app/" + PACKAGE + "/base.apk";
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(PACKAGE, new ColorDrawable(Color.GREEN));

        // The installer the user downloaded, left in storage after the install.
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        apk = new File(downloads, "game-1.0.apk");
        FileOutputStream out = new FileOutputStream(apk);
        // The bytes are all zero; only the file's existence and the archive info registered for
        // its path matter.
        out.write(new byte[2048]);
        out.close();
        // Makes parsing this path report the installed package's info.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);
    }

    private Intent installBroadcast() {
        Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PACKAGE));
        intent.putExtra(Intent.EXTRA_UID, 10123);
        // As the system delivers it to the manifest's receiver.
        new AppInstallUninstallReceiver().onReceive(app, intent);
        // Null when the receiver started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void installWithApkInStorageOffersTheDialogAndConfirmDeletesTheApk() {
        Intent prompt = installBroadcast();
        assertEquals(ApkCleanAfterInstallActivityDialog.class.getName(), prompt.getComponent().getClassName());
        // The dialog is told which file to delete through this extra.
        assertEquals(apk.getPath(), prompt.getStringExtra("apk_path_extra"));

        ApkCleanAfterInstallActivityDialog dialog =
                Robolectric.buildActivity(ApkCleanAfterInstallActivityDialog.class, prompt).setup().get();
        dialog.findViewById(R.id.confirm_button).performClick();

        assertFalse(apk.exists());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void dontAskAgainStopsTheOffer() {
        ApkCleanAfterInstallActivityDialog dialog =
                Robolectric.buildActivity(ApkCleanAfterInstallActivityDialog.class, installBroadcast()).setup().get();
        // The label beside the box ticks it too.
        dialog.findViewById(R.id.checkbox_text).performClick();
        dialog.findViewById(R.id.cancel_button).performClick();

        // With the choice saved, a second install broadcast starts no dialog.
        assertNull(installBroadcast());
        // Cancelling leaves the APK in place.
        assertTrue(apk.exists());
    }
}
