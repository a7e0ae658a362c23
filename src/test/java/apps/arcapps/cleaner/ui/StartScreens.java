/*
 * Drives the app from its launcher activity to the home screen and saves a PNG of each step. It
 * first registers the host disk's size and free space as the device's external storage, because
 * Robolectric's device has none of its own. It then resolves the launcher activity from the
 * manifest, lets the splash run its two-second hand-over, checks that TopActivity comes next, and
 * gives the home gauges time to finish animating. NATIVE graphics mode makes drawing into a Bitmap
 * produce real pixels.
 */
package apps.arcapps.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's start command: launches the manifest's launcher activity, lets the splash hand
 * over, and writes a PNG of each screen reached into the build folder (target/, or -DbuildDir).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreens {

    @Test
    public void start() throws Exception {
        // Robolectric's device has no disk of its own: it gets the figures of the host's.
        File disk = new File(".").getAbsoluteFile();
        // The byte figures are divided by ShadowStatFs.BLOCK_SIZE because registerStats takes
        // block counts.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(),
                (int) (disk.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
                (int) (disk.getFreeSpace() / ShadowStatFs.BLOCK_SIZE),
                (int) (disk.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
        // Output goes to the buildDir system property, or "target" if it is unset, under a
        // "screens" subfolder; mkdirs creates any missing folders.
        File out = new File(System.getProperty("buildDir", "target"), "screens");
        out.mkdirs();

        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded from the launch intent's name, so the run follows whichever activity
        // the manifest marks as launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        write(splash, new File(out, "1-splash.png"));

        // Two seconds lets the splash's delayed hand-over run before the next started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(TopActivity.class, next).setup().get();
        // Lets the gauges' animations run to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        write(home, new File(out, "2-home.png"));
    }

    private static void write(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, which setup() has already laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }
}
