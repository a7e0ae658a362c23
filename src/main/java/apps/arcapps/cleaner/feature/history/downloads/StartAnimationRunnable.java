/*
 * Reaches the activity through the attach listener and starts a freshly created action animator
 * when run.
 */
package apps.arcapps.cleaner.feature.history.downloads;

class StartAnimationRunnable implements Runnable
{
    final AttachListener listener;
    
    StartAnimationRunnable(final AttachListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        this.listener.activity.createActionAnimator().start();
    }
}
