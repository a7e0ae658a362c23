/*
 * Feeds a boost animator's values straight into the activity's progress bar, once per animation
 * frame.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.animation.ValueAnimator;

/**
 * Moves the boost progress bar to each animated value.
 */
class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final GameboostActivity activity;

    ProgressUpdateListener(GameboostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must animate ints, because any other value type would fail this Integer
        // cast.
        activity.mProgressBar.setProgress(((Integer) animator.getAnimatedValue()).intValue());
    }
}
