package apps.arcapps.cleaner.feature.powerboost;

import android.content.DialogInterface;

/**
 * Dismiss callback with no action.
 */
class NoOpDismissListener2 implements DialogInterface.OnDismissListener {
    NoOpDismissListener2(PowerBoostActivity activity) {
    }

    @Override public void onDismiss(DialogInterface dialog) {}
}
