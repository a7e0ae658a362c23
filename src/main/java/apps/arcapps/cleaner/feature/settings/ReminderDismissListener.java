/*
 * Dismiss handler for the usage-access dialog; it keeps no owner, and dismissal changes nothing.
 */
package apps.arcapps.cleaner.feature.settings;

import android.content.DialogInterface;

class ReminderDismissListener implements DialogInterface.OnDismissListener {

    ReminderDismissListener(UsageAccessReminderListener $owner) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // no-op
      }
}
