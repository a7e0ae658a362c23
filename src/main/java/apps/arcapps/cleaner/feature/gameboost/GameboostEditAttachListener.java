/*
 * Once the watched view is attached to a window, posts a GameboostEditStartRunnable to the edit
 * activity's handler. Detaching does nothing.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;

class GameboostEditAttachListener implements View.OnAttachStateChangeListener {

    final GameboostEditActivity activity;

    GameboostEditAttachListener(GameboostEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        activity.handler.post(new GameboostEditStartRunnable(this));
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
