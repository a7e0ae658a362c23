/*
 * Provides an empty constructor and a click handler that does nothing.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import android.view.View;

public final class NotificationHeader {
    public NotificationHeader() {
    }

    public void onClick(View view) {
    }
}
