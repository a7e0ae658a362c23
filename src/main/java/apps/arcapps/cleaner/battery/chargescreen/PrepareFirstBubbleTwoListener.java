/*
 * Start callback for the first bubble-one run. Unlike PrepareBubbleTwoListener it stores no index
 * and always passes 0, forwarding only its owner to BubbleAnimator.
 */
package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When bubble one first starts, prepares bubble two at index 0.
 */
class PrepareFirstBubbleTwoListener extends AnimatorListenerAdapter {
    final BubbleAnimator owner;

    PrepareFirstBubbleTwoListener(BubbleAnimator bubbleAnimator) {
        this.owner = bubbleAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        BubbleAnimator.prepareBubbleTwoAnimation(this.owner, 0);
    }
}
