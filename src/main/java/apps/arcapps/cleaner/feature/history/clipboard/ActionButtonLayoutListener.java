package apps.arcapps.cleaner.feature.history.clipboard;

import apps.arcapps.cleaner.utils.RevealOnLayoutListener;

/**
 * Plays the action button's circular reveal once more on its next layout.
 */
class ActionButtonLayoutListener extends RevealOnLayoutListener {
    ActionButtonLayoutListener(ClipboardActivity activity) {
        // Each instance brings its own start listener for the given activity.
        super(new ActionButtonStartListener(activity));
    }
}
