package apps.arcapps.cleaner.feature.powerboost;

import android.content.DialogInterface;

/**
 * Dismiss callback with no action.
 */
class NoOpDismissListener1 implements DialogInterface.OnDismissListener {
    NoOpDismissListener1(PowerBoostActivity activity) {
    }

    @Override public void onDismiss(DialogInterface dialog) {}
}
