/*
 * Debounced click listener that forwards each accepted click to the edit activity's onClick,
 * whichever view was clicked.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameboostEditClickHandler extends DebouncingOnClickListener {

    final GameboostEditActivity activity;

    GameboostEditClickHandler(GameboostEditActivity_ViewBinding binding, GameboostEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
