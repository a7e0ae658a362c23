/*
 * Animator update listener that writes the animated count into the shortcut screen's available
 * size text. The count is followed by a short unit label picked from the activity's unitTypes[1].
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.animation.ValueAnimator;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

class GameboostShortcutCountUpdater implements ValueAnimator.AnimatorUpdateListener {

    final GameboostShortcutActivity activity;

    GameboostShortcutCountUpdater(GameboostShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int count = ((Integer) animator.getAnimatedValue()).intValue();
        TextView sizeTextView = activity.mAvailableSize;
        // %1$3d pads the count to at least three characters, so 7 becomes "  7 " before the unit
        // label.
        StringBuilder format = new StringBuilder("%1$3d ");
        int unitType = activity.unitTypes[1];
        String unitLabel;
        // Codes 0 to 5 pick byte, kilobyte, megabyte, gigabyte, terabyte and petabyte, and any
        // other value falls back to the byte label. For example a unitTypes[1] of 3 gives the
        // gigabyte string.
        if (unitType != 0) {
            if (unitType != 1) {
                if (unitType != 2) {
                    if (unitType != 3) {
                        if (unitType != 4) {
                            if (unitType != 5) {
                                unitLabel = activity.getString(R.string.byte_short);
                            } else {
                                unitLabel = activity.getString(R.string.petabyte_short);
                            }
                        } else {
                            unitLabel = activity.getString(R.string.terabyte_short);
                        }
                    } else {
                        unitLabel = activity.getString(R.string.gigabyte_short);
                    }
                } else {
                    unitLabel = activity.getString(R.string.megabyte_short);
                }
            } else {
                unitLabel = activity.getString(R.string.kilobyte_short);
            }
        } else {
            unitLabel = activity.getString(R.string.byte_short);
        }
        // With count 42 and code 2, the text is " 42 " followed by the megabyte label.
        sizeTextView.setText(String.format(format.append(unitLabel).toString(), new Object[]{Integer.valueOf(count)}));
    }
}
