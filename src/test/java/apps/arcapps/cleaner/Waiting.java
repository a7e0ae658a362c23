package apps.arcapps.cleaner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for work that the app runs on its own threads, running the main looper meanwhile.
 */
public final class Waiting {

    private Waiting() {
    }

    /** Runs what is due on the main looper until the condition holds. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        until(done, Duration.ZERO);
    }

    /** The same, with the clock moving on by the step each round (for delayed posts). */
    public static void until(BooleanSupplier done, Duration step) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
