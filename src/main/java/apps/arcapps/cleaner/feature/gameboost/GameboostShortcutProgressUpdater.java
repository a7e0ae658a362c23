/*
 * Animator update listener that copies each animated Integer into the shortcut screen's progress
 * bar, so the bar follows the animator's range.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.animation.ValueAnimator;

class GameboostShortcutProgressUpdater implements ValueAnimator.AnimatorUpdateListener {

    final GameboostShortcutActivity activity;

    GameboostShortcutProgressUpdater(GameboostShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        activity.mProgressBar.setProgress(((Integer) animator.getAnimatedValue()).intValue());
    }
}
