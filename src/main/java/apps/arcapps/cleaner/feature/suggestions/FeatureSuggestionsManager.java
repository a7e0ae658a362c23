/*
 * Builds the ordered list of suggestion cards for one of four screen types. The constructor reads
 * two flags once, from CommonUtils and GlobalPreferences; getSuggestions then lays out a fixed
 * order per screen, inserting the quiet-notification and widget cards only when their flags are
 * set, and each private factory turns a tag into a Suggestion with localized strings and an icon.
 */
package apps.arcapps.cleaner.feature.suggestions;

import android.content.Context;

import androidx.core.app.CommonUtils;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.data.preferences.GlobalPreferences;

import java.util.ArrayList;
import java.util.List;

public class FeatureSuggestionsManager {

    /**
     * True when canReadNotifications() holds and quiet notifications are not yet enabled; fixed at
     * construction, so a later preference change is only seen by a new instance.
     */
    private boolean showQuietNotification;
    /**
     * True while the widget toggle preference is false, which is also its value when unset.
     */
    private boolean showWidget;

    public enum ScreenType {
        MEMORY, JUNK, POWER_BOOST, CALL_SMS
    }

    public FeatureSuggestionsManager() {
        showQuietNotification = CommonUtils.canReadNotifications()
                && !GlobalPreferences.INSTANCE.getBoolean("quiet_notifications_enabled", false);
        showWidget =
                !GlobalPreferences.INSTANCE.getBoolean("pref_key_toggle_widget", false);
    }

    /**
     * Returns a new mutable list on each call. Example: for MEMORY with both flags true the list
     * holds six cards (quiet notification, power boost, junk clean, widget, game boost, app
     * manager); with both flags false it holds four.
     */
    public List<Suggestion> getSuggestions(ScreenType screenType, Context context) {

        switch (screenType) {
            case MEMORY: {
                // The capacity of 5 is only a starting size; up to six cards can be added, and the
                // list grows as needed.
                ArrayList<Suggestion> suggestions = new ArrayList<>(5);
                if (showQuietNotification) {
                    suggestions.add(createQuietNotificationSuggestion(context));
                }
                suggestions.add(createPowerBoostSuggestion(context));
                suggestions.add(createJunkCleanSuggestion(context));
                if (showWidget) {
                    suggestions.add(createWidgetSuggestion(context));
                }
                suggestions.add(createGameBoostSuggestion(context));
                suggestions.add(createAppManagerSuggestion(context));

                return suggestions;
            }

            // The junk screen offers no junk-clean card; otherwise it follows MEMORY's order.
            case JUNK: {
                ArrayList<Suggestion> suggestions = new ArrayList<>(5);
                if (showQuietNotification) {
                    suggestions.add(createQuietNotificationSuggestion(context));
                }
                suggestions.add(createPowerBoostSuggestion(context));
                if (showWidget) {
                    suggestions.add(createWidgetSuggestion(context));
                }
                suggestions.add(createGameBoostSuggestion(context));
                suggestions.add(createAppManagerSuggestion(context));

                return suggestions;
            }

            // The power-boost screen omits the power-boost card and lists app manager before game
            // boost.
            case POWER_BOOST: {
                ArrayList<Suggestion> suggestions = new ArrayList<>(5);
                if (showQuietNotification) {
                    suggestions.add(createQuietNotificationSuggestion(context));
                }
                suggestions.add(createJunkCleanSuggestion(context));
                if (showWidget) {
                    suggestions.add(createWidgetSuggestion(context));
                }
                suggestions.add(createAppManagerSuggestion(context));
                suggestions.add(createGameBoostSuggestion(context));

                return suggestions;
            }

            // Call/SMS starts with the history-clean card, built inline since no other screen uses
            // it, and puts the two optional cards last; it has no power-boost or game-boost card.
            case CALL_SMS: {
                ArrayList<Suggestion> suggestions = new ArrayList<>(5);
                suggestions.add(new Suggestion(Suggestion.SuggestionTag.HISTORY_CLEAN,
                        context.getString(R.string.feature_suggestions_title_history_clean), context.getString(R.string.feature_suggestions_desc_history_clean),
                        context.getString(R.string.feature_suggestions_history_clean), R.mipmap.ic_suggestion_history));
                suggestions.add(createJunkCleanSuggestion(context));
                suggestions.add(createAppManagerSuggestion(context));
                if (showQuietNotification) {
                    suggestions.add(createQuietNotificationSuggestion(context));
                }
                if (showWidget) {
                    suggestions.add(createWidgetSuggestion(context));
                }

                return suggestions;
            }
            default:
                // All four enum values return above; a null screenType fails at the switch with a
                // NullPointerException before this point.
                throw new IllegalArgumentException("Screen '" + screenType.name() + "' not supported.");
        }
    }

    /**
     * Each factory reads the title, description and button strings through the given context, so
     * the text follows that context's locale; a new object is made on every call.
     */
    private static Suggestion createAppManagerSuggestion(Context context) {
        return new Suggestion(Suggestion.SuggestionTag.APP_MANAGER,
                context.getString(R.string.feature_suggestions_title_app_mgr), context.getString(R.string.feature_suggestions_desc_app_mgr),
                context.getString(R.string.feature_suggestions_action_app_mgr), R.mipmap.ic_suggestion_app_manager);
    }

    private static Suggestion createGameBoostSuggestion(Context context) {
        return new Suggestion(Suggestion.SuggestionTag.GAME_BOOST,
                context.getString(R.string.feature_suggestions_title_game), context.getString(R.string.feature_suggestions_desc_game),
                context.getString(R.string.feature_suggestions_action_game), R.mipmap.ic_suggestion_game_boost);
    }

    private static Suggestion createQuietNotificationSuggestion(Context context) {
        return new Suggestion(Suggestion.SuggestionTag.QUIET_NOTIFICATION,
                context.getString(R.string.feature_suggestions_title_quiet_notification), context.getString(R.string.feature_suggestions_desc_quiet_notification),
                context.getString(R.string.feature_suggestions_action_quiet_notification), R.mipmap.ic_suggestion_quiet_notification);
    }

    private static Suggestion createWidgetSuggestion(Context context) {
        return new Suggestion(Suggestion.SuggestionTag.WIDGET,
                context.getString(R.string.feature_suggestions_title_widget), context.getString(R.string.feature_suggestions_desc_widget),
                context.getString(R.string.feature_suggestions_action_widget), R.mipmap.ic_suggestion_widget);
    }

    private static Suggestion createPowerBoostSuggestion(Context context) {
        return new Suggestion(Suggestion.SuggestionTag.POWER_BOOST,
                context.getString(R.string.feature_suggestions_title_power_boost), context.getString(R.string.feature_suggestions_desc_power_boost),
                context.getString(R.string.feature_suggestions_action_power_boost), R.mipmap.ic_suggestion_power_boost);
    }

    private static Suggestion createJunkCleanSuggestion(Context context) {
        return new Suggestion(Suggestion.SuggestionTag.JUNK_CLEAN,
                context.getString(R.string.feature_suggestions_title_junk), context.getString(R.string.feature_suggestions_desc_junk),
                context.getString(R.string.feature_suggestions_action_junk), R.mipmap.ic_suggestion_junk);
    }

}
