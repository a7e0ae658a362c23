package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the owner that the step with this index has started.
 */
class IndexStartListener extends AnimatorListenerAdapter {
    final int index;
    final BubbleAnimator owner;

    IndexStartListener(BubbleAnimator bubbleAnimator, int index) {
        this.owner = bubbleAnimator;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.owner.onIndexStart(this.index);
    }
}
