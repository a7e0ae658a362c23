package apps.arcapps.cleaner.feature.mutenotification;

import android.view.View;

/**
 * A click target that intentionally does nothing.
 */
public final class NoOpClickHandler {
    public NoOpClickHandler() {
    }

    public void onClick(View view) {
    }
}
