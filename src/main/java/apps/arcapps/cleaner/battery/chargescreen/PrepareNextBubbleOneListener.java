package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When bubble four starts, prepares bubble one for the next index. For index 2, index 3 is
 * prepared.
 */
class PrepareNextBubbleOneListener extends AnimatorListenerAdapter {
    final int index;
    final BubbleAnimator owner;

    PrepareNextBubbleOneListener(BubbleAnimator bubbleAnimator, int index) {
        this.owner = bubbleAnimator;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Closes the chain one, two, three, four: bubble four's start sets up bubble one for the
        // following index.
        BubbleAnimator.prepareBubbleOneAnimation(this.owner, this.index + 1);
    }
}
