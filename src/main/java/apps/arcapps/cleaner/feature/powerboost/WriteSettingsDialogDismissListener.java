/*
 * Dialog dismiss listener built from a PowerBoostActivity. It keeps no reference to the activity,
 * and onDismiss returns without acting.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.content.DialogInterface;

class WriteSettingsDialogDismissListener implements DialogInterface.OnDismissListener {
    WriteSettingsDialogDismissListener(PowerBoostActivity activity) {
    }

    @Override public void onDismiss(DialogInterface dialog) {}
}
