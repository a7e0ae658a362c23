package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for a bound view of GameboostActivity; the debounce drops repeated taps
 * that arrive close together.
 */
class GameboostActivityClickHandler extends DebouncingOnClickListener {

    final GameboostActivity activity;

    GameboostActivityClickHandler(GameboostActivity_ViewBinding gameboostactivity_viewbinding, GameboostActivity gameboostactivity) {
        activity = gameboostactivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored; every click goes to the same handler.
        activity.onClick();
    }
}
