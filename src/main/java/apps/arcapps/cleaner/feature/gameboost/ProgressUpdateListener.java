package apps.arcapps.cleaner.feature.gameboost;

import android.animation.ValueAnimator;

/**
 * Moves the boost progress bar to each animated value.
 */
class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final GameboostActivity activity;

    ProgressUpdateListener(GameboostActivity gameboostActivity) {
        activity = gameboostActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        activity.mProgressBar.setProgress(((Integer) valueanimator.getAnimatedValue()).intValue());
    }
}
