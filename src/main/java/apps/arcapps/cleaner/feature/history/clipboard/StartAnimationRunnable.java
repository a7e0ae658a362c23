/*
 * Builds a fresh entrance animator through the listener's activity and starts it when the handler
 * runs it.
 */
package apps.arcapps.cleaner.feature.history.clipboard;

class StartAnimationRunnable implements Runnable {
    final AttachStateListener listener;
    StartAnimationRunnable(AttachStateListener attachStateListener) {
        listener = attachStateListener;
    }


    @Override
    public void run() {
        listener.activity.createActionAnimator().start();
    }
}
