/*
 * Per-frame listener that turns the animator's current Integer into the gauge's fill angle through
 * ArcProgress.fillAngleFor, then invalidates the view so it redraws with that angle.
 */
package apps.arcapps.cleaner.ui.view;

import android.animation.ValueAnimator;

class ArcProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final ArcProgress progress;

    ArcProgressAnimatorListener(ArcProgress arcProgress) {
        this.progress = arcProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress.fillAngle = progress.fillAngleFor((Integer) animation.getAnimatedValue());
        progress.invalidate();
    }
}
