/*
 * On each animation frame, this listener passes the animator's current Integer value to the
 * power-boost gauge through setProgress. A non-Integer value throws ClassCastException.
 */
package apps.arcapps.cleaner.ui.view;

import android.animation.ValueAnimator;

class PowerBoostUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final PowerBoostAppAnimation animation;

    PowerBoostUpdateListener(PowerBoostAppAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.animation.mGauge.setProgress((Integer) animation.getAnimatedValue());
    }
}
