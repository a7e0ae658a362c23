package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced click listener with the same behaviour, so two bound views both reach the
 * activity's onClick.
 */
class GameboostActivityClickHandlerAlt extends DebouncingOnClickListener {

    final GameboostActivity activity;

    GameboostActivityClickHandlerAlt(GameboostActivity_ViewBinding gameboostactivity_viewbinding, GameboostActivity gameboostactivity) {
        activity = gameboostactivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored, as in the other handler.
        activity.onClick();
    }
}
