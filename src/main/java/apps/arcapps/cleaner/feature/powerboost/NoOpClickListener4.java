package apps.arcapps.cleaner.feature.powerboost;

import android.content.DialogInterface;

/**
 * Dialog button that does nothing beyond the default dismiss.
 */
class NoOpClickListener4 implements DialogInterface.OnClickListener {
    NoOpClickListener4(PowerBoostActivity activity) {
    }

    @Override public void onClick(DialogInterface dialog, int which) {}
}
