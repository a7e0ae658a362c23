/*
 * Runnable that starts the owner's second bubble animator unless the owner is paused at the time
 * it runs.
 */
package apps.arcapps.cleaner.battery.chargescreen;

class StartSecondAnimatorTask implements Runnable {
    final BubbleAnimator owner;

    StartSecondAnimatorTask(BubbleAnimator bubbleAnimator) {
        this.owner = bubbleAnimator;
    }

    @Override
    public void run() {
        if (!this.owner.isPaused) {
            this.owner.animationTwo.start();
        }
    }
}
