package apps.arcapps.cleaner.feature.gameboost;

import android.animation.ValueAnimator;

/**
 * Moves the progress bar to each animated integer value.
 */
class GameboostShortcutProgressUpdater implements ValueAnimator.AnimatorUpdateListener {

    final GameboostShortcutActivity activity;

    GameboostShortcutProgressUpdater(GameboostShortcutActivity gameboostshortcutactivity) {
        activity = gameboostshortcutactivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        activity.mProgressBar.setProgress(((Integer) valueanimator.getAnimatedValue()).intValue());
    }
}
