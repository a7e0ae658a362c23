/*
 * Immutable model for one suggestion card: SuggestionClickHandler passes the tag to the fragment's
 * openSuggestion on a tap, while the title, description, button text and icon resource are shown
 * by SuggestionViewBinder.
 */
package apps.arcapps.cleaner.feature.suggestions;

public final class Suggestion {

    public final SuggestionTag tag;
    public final String title;
    public final String description;
    public final String buttonText;
    public final int iconRes;

    public Suggestion(SuggestionTag tag, String title, String description, String buttonText,
                      int iconRes) {
        this.tag = tag;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.iconRes = iconRes;
    }

    public enum SuggestionTag {
        POWER_BOOST, JUNK_CLEAN, GAME_BOOST, APP_MANAGER,
        QUIET_NOTIFICATION, WIDGET, HISTORY_CLEAN
    }
}
