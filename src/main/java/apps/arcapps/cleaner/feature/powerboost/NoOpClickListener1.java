package apps.arcapps.cleaner.feature.powerboost;

import android.content.DialogInterface;

/**
 * Dialog button that does nothing beyond the default dismiss.
 */
class NoOpClickListener1 implements DialogInterface.OnClickListener {
    NoOpClickListener1(PowerBoostActivity activity) {
    }

    @Override public void onClick(DialogInterface dialog, int which) {}
}
