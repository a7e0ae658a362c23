/*
 * On each animation frame, this listener passes the animator's current Integer value to the
 * memory-clean gauge through setProgress. A non-Integer value throws ClassCastException.
 */
package apps.arcapps.cleaner.ui.view;

import android.animation.ValueAnimator;

class MemoryCleanUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final MemoryCleanAnimation animation;

    MemoryCleanUpdateListener(MemoryCleanAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.animation.mGauge.setProgress((Integer) animation.getAnimatedValue());
    }
}
