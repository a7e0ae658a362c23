package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for GameboostActivity's create button; the debounce drops repeated taps
 * that arrive close together.
 */
class GameboostCreateButtonClickHandler extends DebouncingOnClickListener {

    final GameboostActivity activity;

    /**
     * Only the activity is kept; the binding argument is accepted and not stored.
     */
    GameboostCreateButtonClickHandler(GameboostActivity_ViewBinding binding, GameboostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored; every click goes to the same handler.
        activity.onClick();
    }
}
