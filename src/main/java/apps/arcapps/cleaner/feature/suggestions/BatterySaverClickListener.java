/*
 * Debounced click listener that calls startSaving() on BatterySaverSuggestionActivity;
 * DebouncingOnClickListener drops repeat clicks that arrive in quick succession before doClick
 * runs.
 */
package apps.arcapps.cleaner.feature.suggestions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BatterySaverClickListener extends DebouncingOnClickListener {
    final BatterySaverSuggestionActivity activity;

    BatterySaverClickListener(BatterySaverSuggestionActivity_ViewBinding binding, BatterySaverSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.startSaving();
    }
}
