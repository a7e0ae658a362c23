/*
 * One link in the BubbleAnimator chain. It keeps the owner and index from construction and
 * forwards both to the static prepare method from onAnimationStart. Preparation therefore runs
 * when the earlier animator begins, not when it ends.
 */
package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When bubble three starts, prepares bubble four for the same index.
 */
class PrepareBubbleFourListener extends AnimatorListenerAdapter {
    final int index;
    final BubbleAnimator owner;

    PrepareBubbleFourListener(BubbleAnimator bubbleAnimator, int index) {
        this.owner = bubbleAnimator;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        BubbleAnimator.prepareBubbleFourAnimation(this.owner, this.index);
    }
}
