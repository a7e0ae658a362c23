/*
 * Runnable that starts the owner's fourth bubble animator, skipping the start if the owner is
 * paused when it runs.
 */
package apps.arcapps.cleaner.battery.chargescreen;

class StartFourthAnimatorTask implements Runnable {
    final BubbleAnimator owner;

    StartFourthAnimatorTask(BubbleAnimator bubbleAnimator) {
        this.owner = bubbleAnimator;
    }

    @Override
    public void run() {
        if (!this.owner.isPaused) {
            this.owner.animationFour.start();
        }
    }
}
