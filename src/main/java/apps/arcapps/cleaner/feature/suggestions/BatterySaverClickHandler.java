/*
 * Handles taps on action cards in the suggestions list: an action for the battery package starts
 * BatterySaverSuggestionActivity and finishes the hosting activity, while any other package
 * throws.
 */
package apps.arcapps.cleaner.feature.suggestions;

import android.content.Intent;

import apps.arcapps.cleaner.feature.suggestions.viewbinder.ActionViewBinder;

class BatterySaverClickHandler implements ActionViewBinder.OnActionClickListener {
    final FeatureSuggestionsFragment fragment;

    BatterySaverClickHandler(FeatureSuggestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionClick(Action action) {
        switch (action.getPackageName()) {
            case "com.arcapps.battery":
                // getActivity() is null while the fragment is detached, and the tap is then
                // ignored.
                if (this.fragment.getActivity() != null) {
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), BatterySaverSuggestionActivity.class), null);
                    // Finishing the host after the start leaves the new activity in its place.
                    this.fragment.getActivity().finish();
                    return;
                }
                return;
            default:
                throw new IllegalStateException("No click listener for " + action.getPackageName());
        }
    }
}
