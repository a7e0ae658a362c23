/*
 * Dialog dismiss listener built from a PowerBoostActivity. It keeps no reference to the activity,
 * and onDismiss returns without acting.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.content.DialogInterface;

class AccessibilityDialogDismissListener implements DialogInterface.OnDismissListener {
    AccessibilityDialogDismissListener(PowerBoostActivity activity) {
    }

    @Override public void onDismiss(DialogInterface dialog) {}
}
