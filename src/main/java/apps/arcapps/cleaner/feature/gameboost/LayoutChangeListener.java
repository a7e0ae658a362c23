package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;

/**
 * Watches the action button's first layout after its reveal animator was made, then lets go, so
 * each new animator leaves no listener behind.
 */
class LayoutChangeListener implements View.OnLayoutChangeListener {

    final GameboostEditActivity activity;

    LayoutChangeListener(GameboostEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removes itself on the first call, so it runs once and the view keeps no reference to the
        // activity afterwards.
        view.removeOnLayoutChangeListener(this);
    }
}
