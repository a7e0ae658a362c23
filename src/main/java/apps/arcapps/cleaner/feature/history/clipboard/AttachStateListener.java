/*
 * Starts the action button's entrance animation once the button is attached to a window, by
 * posting a StartAnimationRunnable to the activity's handler; detaching does nothing.
 */
package apps.arcapps.cleaner.feature.history.clipboard;

import android.view.View;

class AttachStateListener implements View.OnAttachStateChangeListener {
    final ClipboardActivity activity;
    AttachStateListener(ClipboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        activity.handler.post(new StartAnimationRunnable(this));
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }
}
