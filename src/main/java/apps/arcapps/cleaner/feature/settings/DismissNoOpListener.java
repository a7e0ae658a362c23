/*
 * Dismiss handler for the notification widget dialog; it keeps no owner, and dismissal changes
 * nothing.
 */
package apps.arcapps.cleaner.feature.settings;

import android.content.DialogInterface;

class DismissNoOpListener implements DialogInterface.OnDismissListener {

    DismissNoOpListener(NotificationToggleListener $owner) {
    }

    @Override public void onDismiss(DialogInterface dialog) {
        // no-op
      }
}
