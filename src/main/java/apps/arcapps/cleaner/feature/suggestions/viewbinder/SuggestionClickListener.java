/*
 * Made anew for each bound suggestion card; on a tap it reads the binder's listener at that moment
 * and hands it the suggestion, doing nothing when the listener is null.
 */
package apps.arcapps.cleaner.feature.suggestions.viewbinder;

import android.view.View;

import apps.arcapps.cleaner.feature.suggestions.Suggestion;

class SuggestionClickListener implements View.OnClickListener {
    final SuggestionViewBinder binder;
    final Suggestion suggestion;

    SuggestionClickListener(SuggestionViewBinder suggestionViewBinder, Suggestion suggestion) {
        this.binder = suggestionViewBinder;
        this.suggestion = suggestion;
    }

    @Override
    public void onClick(View v) {
        if (this.binder.listener != null) {
            this.binder.listener.onSuggestionClick(this.suggestion);
        }
    }
}
