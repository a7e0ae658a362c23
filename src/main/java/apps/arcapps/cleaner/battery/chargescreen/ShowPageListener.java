package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Asks the owner to show the page at this index when the animation starts.
 */
class ShowPageListener extends AnimatorListenerAdapter {
    final int index;
    final BubbleAnimator owner;

    ShowPageListener(BubbleAnimator bubbleAnimator, int index) {
        this.owner = bubbleAnimator;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.owner.showPage(this.index);
    }
}
