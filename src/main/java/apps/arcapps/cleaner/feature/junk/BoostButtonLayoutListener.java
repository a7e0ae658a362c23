package apps.arcapps.cleaner.feature.junk;

import apps.arcapps.cleaner.utils.RevealOnLayoutListener;

/**
 * Plays the boost button's circular reveal once the button is laid out.
 */
class BoostButtonLayoutListener extends RevealOnLayoutListener {

    BoostButtonLayoutListener(JunkActivity activity) {
        // Each instance wraps a new listener for the given activity.
        super(new BoostButtonAnimationListener(activity));
    }
}
