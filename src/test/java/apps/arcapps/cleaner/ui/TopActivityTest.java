/*
 * Robolectric tests of the start flow and the home screen. The first test checks that the
 * manifest's launcher is SplashActivity and that it finishes and starts TopActivity within two
 * seconds. It then checks the memory and storage gauges against the device figures, checks that
 * six buttons are shown with text, and checks that the CPU button opens JunkActivity. The other
 * tests check that a home ad overlay is closed by the first back press before a second back
 * leaves, and that a gauge with a minimum sweeps its full angle at its maximum.
 */
package apps.arcapps.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.AdSlot;
import apps.arcapps.cleaner.feature.junk.JunkActivity;
import apps.arcapps.cleaner.feature.memory.MemoryInfo;
import apps.arcapps.cleaner.ui.view.ArcProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {

    @Test
    public void launcherHandsOverToHomeWithBothGaugesAndSixButtons() {
        // 4 GB of external storage, a quarter of it free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 250000, 250000);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(splash.isFinishing());
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), home.getComponent().getClassName());
        TopActivity top = Robolectric.buildActivity(TopActivity.class, home).setup().get();

        // Memory: the "Active" figure of the device's memory info out of its total.
        Map<String, Long> memory = MemoryInfo.getMemoryInfo();
        // For example, Active 1,500,000 out of MemTotal 4,000,000 gives 37.5, which rounds to 38;
        // the delta of 1 allows for the gauge rounding differently.
        long memoryPercent = Math.round(100.0 * memory.get("Active") / memory.get("MemTotal"));
        ArcProgress memoryGauge = top.findViewById(R.id.progress_memory_usage);
        assertEquals(memoryPercent, memoryGauge.getProgress(), 1);
        ArcProgress storageGauge = top.findViewById(R.id.progress_disk_usage);
        assertEquals(75, storageGauge.getProgress());

        int[] buttons = {R.id.button_memory, R.id.button_cpu, R.id.button_continue_status,
                R.id.button_games, R.id.button_history, R.id.button_call_exception};
        for (int id : buttons) {
            Button button = top.findViewById(id);
            // isShown needs the button and every ancestor visible, so a hidden row of buttons
            // fails here.
            assertTrue(button.isShown());
            assertFalse(button.getText().toString().isEmpty());
        }

        top.findViewById(R.id.button_cpu).performClick();
        // The CPU button leads to JunkActivity, not a CPU screen.
        assertEquals(JunkActivity.class.getName(),
                shadowOf(top).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHomeAdSlotOpensTheOverlayAndBackClosesItBeforeTheHomeScreen() {
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        // A successful result with an empty AdSlot and no view is enough to show the overlay;
        // adOverlay is read directly as a field from the same package.
        new HomeAdListener(new HomeAdLoadTask(top)).onAdResult(true, new AdSlot(), null);
        assertEquals(View.VISIBLE, top.adOverlay.getVisibility());

        // The first back press only hides the overlay and leaves the activity running.
        top.onBackPressed();
        assertEquals(View.GONE, top.adOverlay.getVisibility());
        assertFalse(top.isFinishing());

        // No interstitial is loaded, so the next back leaves.
        top.onBackPressed();
        assertTrue(top.isFinishing());
    }

    @Test
    public void aGaugeWithAMinimumIsFullAtItsMaximum() {
        ArcProgress gauge = new ArcProgress(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.arc_min, "50").build());
        gauge.setAnimated(false);
        gauge.setProgress(100);
        // fillAngle is read by reflection; 270 at progress 100 is the full sweep the test expects,
        // even with a minimum of 50.
        assertEquals(270, (int) ReflectionHelpers.getField(gauge, "fillAngle"));
    }
}
