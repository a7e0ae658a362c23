package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When a repeated bubble one starts, prepares bubble two for the same index.
 */
class PrepareBubbleTwoListener extends AnimatorListenerAdapter {
    final int index;
    final BubbleAnimator owner;

    PrepareBubbleTwoListener(BubbleAnimator bubbleAnimator, int index) {
        this.owner = bubbleAnimator;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Start-time hand-off: bubble two is prepared the moment bubble one starts, with the index
        // this listener was built with.
        BubbleAnimator.prepareBubbleTwoAnimation(this.owner, this.index);
    }
}
