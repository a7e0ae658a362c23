package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the scan details button, with the create button's behaviour, so
 * both buttons reach the activity's onClick.
 */
class GameboostDetailsButtonClickHandler extends DebouncingOnClickListener {

    final GameboostActivity activity;

    /**
     * Only the activity is kept; the binding argument is accepted and not stored.
     */
    GameboostDetailsButtonClickHandler(GameboostActivity_ViewBinding binding, GameboostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored, as in the other handler.
        activity.onClick();
    }
}
