/*
 * Passes a tapped suggestion's tag, together with the fragment's current activity, to the
 * fragment's openSuggestion; the activity is null when the fragment is not attached.
 */
package apps.arcapps.cleaner.feature.suggestions;

import apps.arcapps.cleaner.feature.suggestions.viewbinder.SuggestionViewBinder;

class SuggestionClickHandler implements SuggestionViewBinder.OnSuggestionClickListener {
    final FeatureSuggestionsFragment fragment;

    SuggestionClickHandler(FeatureSuggestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuggestionClick(Suggestion suggestion) {
        this.fragment.openSuggestion(suggestion.tag, this.fragment.getActivity());
    }
}
