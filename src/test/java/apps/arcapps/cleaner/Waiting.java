package apps.arcapps.cleaner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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
        // At most 1000 rounds of a 10 ms sleep, about ten seconds plus the looper's work, before
        // the assertion below fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // A zero step runs only posts already due; a positive step moves the paused clock on
            // so delayed posts come due.
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
        // Checked once more, so a condition met in the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits for a result screen's suggestion cards to show, and returns the first. */
    public static View firstSuggestionCard(Activity activity) throws InterruptedException {
        // The list is looked up again each round because the screen may not have inflated it yet.
        until(() -> activity.findViewById(R.id.suggestions_list) != null
                && ((ViewGroup) activity.findViewById(R.id.suggestions_list)).getChildCount() > 0, Duration.ofMillis(20));
        return ((ViewGroup) activity.findViewById(R.id.suggestions_list)).getChildAt(0);
    }
}
