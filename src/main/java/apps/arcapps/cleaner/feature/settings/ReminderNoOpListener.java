/*
 * Cancel-button handler for the usage-access dialog; a click changes no state, and the reminder
 * switch stays as it was.
 */
package apps.arcapps.cleaner.feature.settings;

import android.content.DialogInterface;

class ReminderNoOpListener implements DialogInterface.OnClickListener {
    ReminderNoOpListener(UsageAccessReminderListener $owner) {
      }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no-op
      }
}
