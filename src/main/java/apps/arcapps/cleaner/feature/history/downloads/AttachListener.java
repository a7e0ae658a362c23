/*
 * Waits until a view is attached to a window, then posts a StartAnimationRunnable on the action
 * button. This defers starting the action animator until the button's message queue runs it.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.view.View;

class AttachListener implements View.OnAttachStateChangeListener
{
    
    final DownloadedFilesActivity activity;
    
    AttachListener(final DownloadedFilesActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onViewAttachedToWindow(final View view) {
        this.activity.actionButton.post(new StartAnimationRunnable(this));
    }
    
    public void onViewDetachedFromWindow(final View view) {
    }
}
