/*
 * Runnable that starts the owner's first bubble animator, but only if the owner is not paused at
 * the moment it runs.
 */
package apps.arcapps.cleaner.battery.chargescreen;

class StartFirstAnimatorTask implements Runnable {
    final BubbleAnimator owner;

    StartFirstAnimatorTask(BubbleAnimator bubbleAnimator) {
        this.owner = bubbleAnimator;
    }

    @Override
    public void run() {
        if (!this.owner.isPaused) {
            this.owner.animationOne.start();
        }
    }
}
