package apps.arcapps.cleaner.feature.gameboost;

/**
 * Runs one blink of the boosting text on the handler's thread.
 */
class GameboostBlinkStarter implements Runnable {

    /**
     * Holds the task so that a later post still reaches its animation.
     */
    final GameboostBlinkTask task;

    GameboostBlinkStarter(GameboostBlinkTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.startBlinkAnimation();
    }
}
