/*
 * Confirm-button handler for the dialog that NotificationToggleListener shows; a click reaches the
 * settings fragment through the toggle listener's owner and sets its widgetStartPending flag.
 */
package apps.arcapps.cleaner.feature.settings;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final NotificationToggleListener owner;

    DialogConfirmListener(NotificationToggleListener $owner) {
        owner = $owner;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
      owner.owner.widgetStartPending = true;
    }
}
