package apps.arcapps.cleaner.feature.suggestions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.ad.defaults.AdInfo;
import apps.arcapps.cleaner.ad.defaults.DefaultAdLoader;
import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.feature.appmanager.AppManagerActivity;
import apps.arcapps.cleaner.feature.gameboost.GameboostActivity;
import apps.arcapps.cleaner.feature.history.HistoryActivity;
import apps.arcapps.cleaner.feature.junk.JunkActivity;
import apps.arcapps.cleaner.feature.mutenotification.AppNotificationActivity;
import apps.arcapps.cleaner.feature.powerboost.PowerBoostActivity;
import apps.arcapps.cleaner.service.NotificationWidgetService;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Result list shown after a clean: the ad card first (the network ad the screen loaded, else the
 * house ad for the screen), then the battery saver card when asked for, then the other features'
 * cards from FeatureSuggestionsManager.
 */
public class FeatureSuggestionsFragment extends Fragment {
    private static final String ARG_SHOW_BATTERY_SAVER = "show_battery_saver";
    private static final String ARG_SCREEN_TYPE = "screen_type";
    private static final String ARG_HEIGHT = "height";

    private boolean showBatterySaver;
    private FeatureSuggestionsManager.ScreenType screenType;
    private int height;
    // The ad holds a view, so it is kept on the instance, not in the arguments; a recreated
    // fragment shows the house ad instead.
    private LoadedAd loadedAd;

    /**
     * The height is that of the area left below the toolbar; the list is given that height when it
     * is known (greater than 0).
     */
    public static FeatureSuggestionsFragment newInstance(boolean showBatterySaver,
                                                         FeatureSuggestionsManager.ScreenType screenType,
                                                         LoadedAd loadedAd, int height) {
        FeatureSuggestionsFragment fragment = new FeatureSuggestionsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_BATTERY_SAVER, showBatterySaver);
        // ScreenType is an enum and so Serializable; arguments survive recreation, unlike
        // loadedAd.
        args.putSerializable(ARG_SCREEN_TYPE, screenType);
        args.putInt(ARG_HEIGHT, height);
        fragment.setArguments(args);
        fragment.loadedAd = loadedAd;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The arguments are read back here rather than kept from newInstance, so a recreated
        // fragment gets the same values.
        showBatterySaver = args.getBoolean(ARG_SHOW_BATTERY_SAVER);
        screenType = (FeatureSuggestionsManager.ScreenType) args.getSerializable(ARG_SCREEN_TYPE);
        height = args.getInt(ARG_HEIGHT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feature_suggestions, container, false);
        RecyclerView list = ButterKnife.findById(view, R.id.suggestions_list);
        // A height of 0 or less means unknown, and the layout's own height is kept.
        if (height > 0) {
            list.getLayoutParams().height = height;
        }
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new SuggestionAdapter(buildItems(), new SuggestionClickHandler(this),
                new BatterySaverClickHandler(this)));
        return view;
    }

    private List<Object> buildItems() {
        List<Object> items = new ArrayList<>();
        // There is at most one ad card: the network ad wins, the house ad is only the fallback,
        // and with neither the list starts with the battery saver or suggestion cards.
        if (loadedAd != null) {
            items.add(loadedAd);
        } else {
            AdConfig.DefaultAdType defaultAdType = getDefaultAdType(screenType);
            // A null house ad leaves the list without an ad card.
            AdInfo houseAd = defaultAdType == null ? null : DefaultAdLoader.getInstance().getAd(defaultAdType);
            if (houseAd != null) {
                items.add(houseAd);
            }
        }
        if (showBatterySaver) {
            // The battery saver package is the card's key, so the click handler can tell this card
            // from the feature suggestions.
            items.add(new Action(BatterySaverSuggestionActivity.BATTERY_SAVER_PACKAGE, getString(R.string.battery_saver_title1),
                    getString(R.string.battery_saver_subtitle), R.mipmap.ic_suggestion_battery_saver));
        }
        items.addAll(new FeatureSuggestionsManager().getSuggestions(screenType, getActivity()));
        return items;
    }

    /**
     * The call and SMS screen has no house ad.
     */
    private static AdConfig.DefaultAdType getDefaultAdType(FeatureSuggestionsManager.ScreenType screenType) {
        // screenType must not be null; a switch on a null enum throws NullPointerException.
        switch (screenType) {
            case MEMORY:
                return AdConfig.DefaultAdType.MEMORY_DEFAULT_AD;
            case JUNK:
                return AdConfig.DefaultAdType.JUNK_DEFAULT_AD;
            case POWER_BOOST:
                return AdConfig.DefaultAdType.POWER_DEFAULT_AD;
            default:
                return null;
        }
    }

    /**
     * Opens the suggested feature and finishes the result screen; the widget card turns the widget
     * on instead and leaves the screen open. Without an activity (fragment detached) the tap is
     * dropped.
     */
    void openSuggestion(Suggestion.SuggestionTag tag, Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent;
        switch (tag) {
            case POWER_BOOST:
                intent = PowerBoostActivity.newIntent(activity);
                break;
            case JUNK_CLEAN:
                intent = JunkActivity.createIntent(activity);
                break;
            case GAME_BOOST:
                intent = GameboostActivity.createIntent(activity);
                break;
            case APP_MANAGER:
                intent = AppManagerActivity.createIntent(activity);
                break;
            case QUIET_NOTIFICATION:
                intent = new Intent(activity, AppNotificationActivity.class);
                break;
            case HISTORY_CLEAN:
                intent = HistoryActivity.newIntent(activity);
                break;
            case WIDGET:
                // Same preference the settings switch writes, so the widget also comes back after
                // a reboot.
                GlobalPreferences.INSTANCE.putBoolean("pref_key_toggle_widget", true);
                activity.startService(NotificationWidgetService.createServiceIntent(activity));
                return;
            default:
                // An unhandled tag does nothing and leaves the screen open.
                return;
        }
        activity.startActivity(intent);
        // The result screen is finished after the next one starts, so Back skips it.
        activity.finish();
    }
}
