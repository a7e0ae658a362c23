/*
 * Robolectric tests for the card list shown after a junk clean and on the call and SMS screen. The
 * first card is the house ad, or the network ad held by the DialogAdLoader singleton once one has
 * loaded; the cards after it come from FeatureSuggestionsManager for the screen type. Because the
 * loader's ads list outlives a single test, tests that expect the house ad clear it first, and the
 * network ad test clears it after building its screen. finishJunkClean opens the result screen and
 * advances the clock past its animation, and titles collects only card titles, which is why card
 * clicks index from one past the ad row.
 */
package apps.arcapps.cleaner.feature.suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.defaults.AdInfo;
import apps.arcapps.cleaner.feature.junk.JunkCleanActivity;
import apps.arcapps.cleaner.feature.powerboost.PowerBoostActivity;
import apps.arcapps.cleaner.feature.suggestions.viewbinder.DefaultAdViewBinder;
import apps.arcapps.cleaner.feature.suggestions.viewbinder.TrigLargeViewBinder;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;
import apps.arcapps.cleaner.service.NotificationWidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The tall 360x1280dp screen lets every card be laid out as a child, since the tests read only
 * attached children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class FeatureSuggestionsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void junkResultListsTheOtherFeaturesAndOpensPowerBoost() {
        // Clearing keeps an ad stored by another test from taking the first slot.
        DialogAdLoader.getInstance().ads.clear();
        JunkCleanActivity activity = finishJunkClean();
        RecyclerView list = activity.findViewById(R.id.suggestions_list);

        // No network ad was loaded, so the house ad comes first, then the JUNK screen's cards.
        assertNotNull(list.getChildAt(0).findViewById(R.id.banner_view));
        // The house ad row spans the full width of the list.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        List<String> expected = new ArrayList<>();
        // The expected order comes from the manager for the JUNK screen rather than being written
        // out, so the test follows the manager's rules.
        for (Suggestion suggestion : new FeatureSuggestionsManager().getSuggestions(FeatureSuggestionsManager.ScreenType.JUNK, app)) {
            expected.add(suggestion.title);
        }
        List<String> shown = titles(list);
        assertEquals(expected, shown);
        assertTrue(shown.contains(app.getString(R.string.feature_suggestions_title_widget)));
        // The junk card is not offered on the junk screen itself.
        assertTrue(!shown.contains(app.getString(R.string.feature_suggestions_title_junk)));

        // Plus one skips the ad row at child 0; for example, a power boost title at index 0 of
        // titles is child 1.
        list.getChildAt(1 + shown.indexOf(app.getString(R.string.feature_suggestions_title_power_boost))).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PowerBoostActivity.class.getName(), next.getComponent().getClassName());
        // Starting the chosen feature also finishes the junk result screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoadedNetworkAdTakesTheFirstCard() {
        View adView = new View(app);
        // Reporting a successful load through the listener stores adView in the loader before the
        // screen is built.
        new DialogAdListener(DialogAdLoader.getInstance(), apps.arcapps.cleaner.ad.AdConfig.AdType.JUNK_BANNER)
                .onAdResult(true, null, adView);
        RecyclerView list = finishJunkClean().findViewById(R.id.suggestions_list);
        DialogAdLoader.getInstance().ads.clear();

        View first = list.getChildAt(0);
        // The binder places the loaded view in ad_container and hides the placeholder with
        // INVISIBLE, which keeps its space in the layout.
        assertEquals(adView.getParent(), first.findViewById(R.id.ad_container));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.ad_placeholder).getVisibility());
    }

    @Test
    public void eachAdRowIsBoundInItsOwnView() {
        FrameLayout parent = new FrameLayout(app);
        LayoutInflater inflater = LayoutInflater.from(app);
        DefaultAdViewBinder house = new DefaultAdViewBinder();
        // Two holders are created before the first is bound, so the checks show binding goes into
        // that holder's own views rather than the one made last.
        MultiTypeViewHolder first = house.createViewHolder(parent, inflater);
        house.createViewHolder(parent, inflater);
        house.bindViewHolder(first, new AdInfo(0, "house", app.getPackageName(), R.mipmap.ad_mosecret));
        ImageView banner = first.itemView.findViewById(R.id.banner_view);
        // getCreatedFromResId confirms the banner's drawable came from the resource given in the
        // AdInfo.
        assertEquals(R.mipmap.ad_mosecret, shadowOf(banner.getDrawable()).getCreatedFromResId());

        TrigLargeViewBinder network = new TrigLargeViewBinder();
        first = network.createViewHolder(parent, inflater);
        network.createViewHolder(parent, inflater);
        View adView = new View(app);
        // Only the view argument of LoadedAd is used here; the other two are null.
        network.bindViewHolder(first, new LoadedAd(null, null, adView));
        assertEquals(first.itemView.findViewById(R.id.ad_container), adView.getParent());
    }

    @Test
    public void theWidgetCardTurnsTheWidgetOn() {
        DialogAdLoader.getInstance().ads.clear();
        JunkCleanActivity activity = finishJunkClean();
        RecyclerView list = activity.findViewById(R.id.suggestions_list);

        list.getChildAt(1 + titles(list).indexOf(app.getString(R.string.feature_suggestions_title_widget))).performClick();

        List<String> started = new ArrayList<>();
        // Robolectric records every service started through the application, so the widget service
        // can be found by class name.
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            started.add(service.getComponent().getClassName());
        }
        assertTrue(started.contains(NotificationWidgetService.class.getName()));
        // Once on, the widget is no longer suggested.
        for (Suggestion suggestion : new FeatureSuggestionsManager().getSuggestions(FeatureSuggestionsManager.ScreenType.JUNK, app)) {
            assertTrue(suggestion.tag != Suggestion.SuggestionTag.WIDGET);
        }
    }

    @Test
    public void theBatterySaverCardLeadsToTheBatteryAppsStorePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously; the idle that follows runs what the fragment
        // posts while laying out its list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                FeatureSuggestionsFragment.newInstance(true, FeatureSuggestionsManager.ScreenType.CALL_SMS, null, 0)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = host.findViewById(R.id.suggestions_list);

        // The call and SMS screen has no house ad: the battery saver card comes first.
        assertEquals(app.getString(R.string.battery_saver_title1),
                ((TextView) list.getChildAt(0).findViewById(R.id.action_title)).getText().toString());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BatterySaverSuggestionActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is passed in so the new activity gets the same extras the card sent.
        BatterySaverSuggestionActivity saver = Robolectric.buildActivity(BatterySaverSuggestionActivity.class, next).setup().get();
        saver.findViewById(R.id.start_saving_button).performClick();
        // The start button opens the battery app's store page, so the check compares the data
        // string of the view intent.
        assertEquals("https://play.google.com/store/apps/details?id=com.arcapps.battery",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    private JunkCleanActivity finishJunkClean() {
        // The extra is a long: 50 MB is 52,428,800 bytes.
        Intent intent = new Intent(app, JunkCleanActivity.class).putExtra("junk_size", 50L * 1024 * 1024);
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
        // The cleaning animation runs about 3.4 s, then the suggestions replace it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.suggestion_title);
            // Rows without a suggestion_title, such as ad rows, are skipped, so indices count
            // suggestion cards only.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
