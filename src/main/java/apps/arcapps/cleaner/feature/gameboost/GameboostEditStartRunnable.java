/*
 * Runs on the edit activity's handler after attach and starts the animator returned by
 * createActionAnimator.
 */
package apps.arcapps.cleaner.feature.gameboost;

class GameboostEditStartRunnable implements Runnable {

    final GameboostEditAttachListener listener;

    GameboostEditStartRunnable(GameboostEditAttachListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.createActionAnimator().start();
    }
}
