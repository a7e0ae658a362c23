package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * On start, prepares the page after this index. For index 2, page 3 is prepared.
 */
class NextPageListener extends AnimatorListenerAdapter {
    final int index;
    final BubbleAnimator owner;

    NextPageListener(BubbleAnimator bubbleAnimator, int index) {
        this.owner = bubbleAnimator;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.owner.prepareNextPage(this.index + 1);
    }
}
