package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Sets the owner's position to this index when the animation starts.
 */
class ShowIndexListener extends AnimatorListenerAdapter {
    final int index;
    final BubbleAnimator owner;

    ShowIndexListener(BubbleAnimator bubbleAnimator, int index) {
        this.owner = bubbleAnimator;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.owner.setPosition(this.index);
    }
}
