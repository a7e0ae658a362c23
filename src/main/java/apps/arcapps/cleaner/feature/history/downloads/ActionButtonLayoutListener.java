package apps.arcapps.cleaner.feature.history.downloads;

import apps.arcapps.cleaner.utils.RevealOnLayoutListener;

/**
 * Plays the action button's circular reveal once more on its next layout.
 */
class ActionButtonLayoutListener extends RevealOnLayoutListener
{
    ActionButtonLayoutListener(final DownloadedFilesActivity activity) {
        // A new start listener per instance, bound to the given activity.
        super(new ActionButtonStartListener(activity));
    }
}
