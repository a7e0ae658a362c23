/*
 * Confirm-button handler for the usage-access dialog; a click reaches the settings fragment
 * through the reminder listener's owner and sets permissionCheckPending.
 */
package apps.arcapps.cleaner.feature.settings;

import android.content.DialogInterface;

class ReminderConfirmListener implements DialogInterface.OnClickListener {
    final UsageAccessReminderListener owner;

    ReminderConfirmListener(UsageAccessReminderListener $owner) {
        owner = $owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      owner.owner.permissionCheckPending = true;
    }
}
