/*
 * Cancel-button handler for the notification widget dialog; it keeps no owner and a click does
 * nothing.
 */
package apps.arcapps.cleaner.feature.settings;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    DialogCancelListener(NotificationToggleListener $owner) {
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        // No-op
      }
}
