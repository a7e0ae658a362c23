/*
 * Runnable that starts the owner's third bubble animator, checking the owner's paused flag when it
 * runs rather than when it was posted.
 */
package apps.arcapps.cleaner.battery.chargescreen;

class StartThirdAnimatorTask implements Runnable {
    final BubbleAnimator owner;

    StartThirdAnimatorTask(BubbleAnimator bubbleAnimator) {
        this.owner = bubbleAnimator;
    }

    @Override
    public void run() {
        if (!this.owner.isPaused) {
            this.owner.animationThree.start();
        }
    }
}
