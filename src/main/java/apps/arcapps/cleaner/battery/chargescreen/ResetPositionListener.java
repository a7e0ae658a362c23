package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Resets the owner's position to 0 when the animation starts.
 */
class ResetPositionListener extends AnimatorListenerAdapter {
    final BubbleAnimator owner;

    ResetPositionListener(BubbleAnimator bubbleAnimator) {
        this.owner = bubbleAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.owner.setPosition(0);
    }
}
