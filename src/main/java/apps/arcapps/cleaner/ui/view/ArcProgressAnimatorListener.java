package apps.arcapps.cleaner.ui.view;

import android.animation.ValueAnimator;

class ArcProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final ArcProgress progress;

    ArcProgressAnimatorListener(ArcProgress arcProgress) {
        this.progress = arcProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Scales the progress value onto the arc; with sweep 270 and a range of 0 to 100, a value
        // of 50 fills 135 degrees.
        progress.fillAngle = (((Integer) animation.getAnimatedValue()) - progress.minProgress) * progress.sweepAngle / (progress.maxProgress - progress.minProgress);
        progress.invalidate();
    }
}
