/*
 * Dialog click listener built from a PowerBoostActivity. It keeps no reference to the activity,
 * and its onClick returns without acting.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.content.DialogInterface;

class AccessibilityCancelClickListener implements DialogInterface.OnClickListener {
    AccessibilityCancelClickListener(PowerBoostActivity activity) {
    }

    @Override public void onClick(DialogInterface dialog, int which) {}
}
