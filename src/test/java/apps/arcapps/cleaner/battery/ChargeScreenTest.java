package apps.arcapps.cleaner.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.battery.chargescreen.ChargeScreenActivity;
import apps.arcapps.cleaner.battery.monitor.BatteryMonitor;
import apps.arcapps.cleaner.battery.monitor.BatteryServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/**
 * The fixed 360 × 720 dp screen keeps the house-ad bounds check below the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ChargeScreenTest {

    @Test
    public void plugInOpensChargeScreenWithLevelAndChargeStateAndUnplugStopsIt() throws Exception {
        // The bubbles and glows animate without end: frames run only when the test moves the clock.
        ShadowChoreographer.setPaused(true);
        App app = App.getInstance();
        // This is sent sticky and before monitoring starts, so on registering the monitor finds
        // level 40 of scale 100, plugged into AC.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        // The registry keeps one monitor per process; under Robolectric the process outlives
        // each test's App, so the test starts a fresh one, as App.onCreate does.
        Field services = BatteryServiceRegistry.class.getDeclaredField("services");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).clear();
        ((BatteryMonitor) BatteryServiceRegistry.getService("battery_monitor_mgr")).startMonitoring();

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // The clock is moved, not only idled, so work posted with a delay of up to 500 ms also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargeScreenActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(BatteryMonitor.isChargeScreenVisible());

        ActivityController<ChargeScreenActivity> controller =
                Robolectric.buildActivity(ChargeScreenActivity.class, started).setup();
        // A frame lays out the pager, which adds the pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        ChargeScreenActivity screen = controller.get();
        TextView level = screen.findViewById(R.id.tv_lev);
        // The charge page refreshes from the shared timer's thread, which posts to the main thread.
        for (int i = 0; i < 50 && level.getText().length() == 0; i++) {
            // The sleeps are real because the timer thread runs outside the paused clock. At most
            // 50 × 100 ms, about 5 s, passes before the assert fails.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Level 40 of scale 100 shows as 40. Below, 60 % of 3200 mAh is 1920 mAh, and 1920 / 950 ≈
        // 2.02 h, which is 2 h and 1.26 min.
        assertEquals("40", level.getText().toString());
        // 3200 mAh, 60 % missing, at 950 mA on AC: 2 h 1 min.
        assertEquals("Full in 2 h 1 min",
                ((TextView) screen.findViewById(R.id.tv_remain)).getText().toString());
        assertEquals(app.getString(R.string.powerful_notify_medium),
                ((TextView) screen.findViewById(R.id.tv_health)).getText().toString());
        // The house ad shows below the tip, inside the window.
        View houseAd = screen.findViewById(R.id.charge_house_ad);
        int[] at = new int[2];
        houseAd.getLocationInWindow(at);
        // getLocationInWindow gives the ad's top edge. Top plus height within the decor view's
        // height means the ad is not cut off at the bottom.
        assertTrue(houseAd.isShown() && houseAd.getHeight() > 0
                && at[1] + houseAd.getHeight() <= screen.getWindow().getDecorView().getHeight());
        // The glows pulse while the screen shows, and stop when it pauses.
        View glow = screen.findViewById(R.id.glow_one);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause();
        // This is read after the pause. A zero-tolerance equality 500 ms later shows that no frame
        // moved the glow.
        float alpha = glow.getAlpha();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(alpha, glow.getAlpha(), 0f);
        controller.resume();

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Unplugging clears the visible flag and finishes the screen within one 20 ms step.
        assertFalse(BatteryMonitor.isChargeScreenVisible());
        assertTrue(screen.isFinishing());
        controller.pause();
    }
}
