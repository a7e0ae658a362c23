/*
 * Chain link for bubble three. It holds the owner and index given at construction and passes both
 * to BubbleAnimator's static prepare method as soon as the watched animator starts, not when it
 * finishes.
 */
package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When bubble two starts, prepares bubble three for the same index.
 */
class PrepareBubbleThreeListener extends AnimatorListenerAdapter {
    final int index;
    final BubbleAnimator owner;

    PrepareBubbleThreeListener(BubbleAnimator bubbleAnimator, int index) {
        this.owner = bubbleAnimator;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        BubbleAnimator.prepareBubbleThreeAnimation(this.owner, this.index);
    }
}
