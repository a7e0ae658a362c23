package apps.arcapps.cleaner.feature.gameboost;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Shows the animated count with a unit label chosen by unitTypes[1].
 */
class GameboostShortcutCountUpdater implements ValueAnimator.AnimatorUpdateListener {

    final GameboostShortcutActivity activity;

    GameboostShortcutCountUpdater(GameboostShortcutActivity gameboostshortcutactivity) {
        activity = gameboostshortcutactivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        int i = ((Integer) valueanimator.getAnimatedValue()).intValue();
        TextView textview = activity.mAvailableSize;
        // %1$3d pads the number to three characters, so the label does not jump while it counts;
        // for example 7 becomes "  7 ".
        StringBuilder stringbuilder = new StringBuilder("%1$3d ");
        int j = activity.unitTypes[1];
        String s1;
        // Index 0, and any value outside 1 to 5, use the same label string.
        if (j != 0) {
            if (j != 1) {
                if (j != 2) {
                    if (j != 3) {
                        if (j != 4) {
                            if (j != 5) {
                                s1 = activity.getString(0x7f0f005d);
                            } else {
                                s1 = activity.getString(0x7f0f0153);
                            }
                        } else {
                            s1 = activity.getString(0x7f0f0197);
                        }
                    } else {
                        s1 = activity.getString(0x7f0f00da);
                    }
                } else {
                    s1 = activity.getString(0x7f0f0126);
                }
            } else {
                s1 = activity.getString(0x7f0f0120);
            }
        } else {
            s1 = activity.getString(0x7f0f005d);
        }
        // The unit string is appended to the format, so a % in it would be read as a format code.
        textview.setText(String.format(stringbuilder.append(s1).toString(), new Object[]{Integer.valueOf(i)}));
    }
}
