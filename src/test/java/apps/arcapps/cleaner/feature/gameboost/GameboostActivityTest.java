/*
 * Robolectric tests for the game booster. setUp clears three data-layer singletons by reflection,
 * installs three launchable apps and runs DataUpdateService once so the package scan copies them
 * into the game-booster table. markAsGame flags an app as a game by writing gameboost_on = 2
 * through the content resolver, and gameCount reads that flag back. The tests open the grid, edit
 * and shortcut screens, wait with Waiting.until for background loads to fill the adapters, then
 * check labels, the launched component and that each screen finishes.
 */
package apps.arcapps.cleaner.feature.gameboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.Waiting;
import apps.arcapps.cleaner.data.database.GameBooster;
import apps.arcapps.cleaner.data.repo.DataUpdateService;
import apps.arcapps.cleaner.feature.appmanager.AppInfo;
import apps.arcapps.cleaner.feature.memory.LoadAppsTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameboostActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // The data layer's singletons would keep the database of an earlier test.
        for (String name : new String[]{"data.database.CleanupDatabaseHelper", "data.database.AppDatabase",
                "data.repo.AppRepository"}) {
            // Each named class must have a static field called instance; nulling it makes the next
            // use build a new object against this test's application. A missing class or field
            // throws and fails setUp.
            Field field = Class.forName("apps.arcapps.cleaner." + name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        // The package name is the label in lower case, for example "Alpha" becomes
        // com.example.alpha.
        for (String name : new String[]{"Alpha", "Bravo", "Charlie"}) {
            install("com.example." + name.toLowerCase(), name);
        }
        // The app's package scan mirrors the user apps into the game-booster table.
        Robolectric.buildIntentService(DataUpdateService.class, new Intent(app, DataUpdateService.class))
                .create().handleIntent();
    }

    @Test
    public void savedGamesFillTheGridTheEditScreenAddsOneAndATappedGameIsBoostedThenStarted() throws Exception {
        // Two of the three apps are games; Charlie stays off, so the edit screen has one app to
        // add.
        markAsGame("com.example.alpha");
        markAsGame("com.example.bravo");

        GameboostActivity games = Robolectric.buildActivity(GameboostActivity.class).setup().get();
        // Polls every 20 ms until the loader has filled the adapter.
        Waiting.until(() -> games.adapter.getCount() > 0, Duration.ofMillis(20));
        // The adapter lists the saved games and then an "Add game" entry last.
        assertEquals("[Alpha, Bravo, Add game]", labels(games.adapter).toString());
        // The add entry is not a game: two games and it make the titles ask for a tap.
        assertEquals(app.getString(R.string.gameboost_title1_with_games), games.mCenterTitle1.getText().toString());

        // The add entry opens the edit screen, where the saved games come checked.
        ((GridView) games.findViewById(R.id.grid_view)).performItemClick(null, 2, 2);
        // Position 2 is the add entry, and tapping it started the edit screen instead of launching
        // a game.
        Intent editIntent = shadowOf(games).getNextStartedActivity();
        GameboostEditActivity edit = Robolectric.buildActivity(GameboostEditActivity.class, editIntent).setup().get();
        ListView list = edit.findViewById(R.id.listview);
        // One row per installed app; the two saved games come checked and Charlie does not.
        Waiting.until(() -> list.getAdapter().getCount() == 3, Duration.ofMillis(20));
        assertTrue(list.isItemChecked(0) && list.isItemChecked(1) && !list.isItemChecked(2));

        // Checks Charlie at position 2, then action_btn saves the choice and closes the edit
        // screen.
        list.performItemClick(list.getChildAt(2), 2, 0);
        edit.findViewById(R.id.action_btn).performClick();
        assertTrue(edit.isFinishing());
        // The save completes off the main thread, so the test polls until all three apps read back
        // as games.
        Waiting.until(() -> gameCount() == 3, Duration.ofMillis(20));

        // A fresh screen reloads from the table; the controller is kept so the activity can be
        // destroyed at the end.
        ActivityController<GameboostActivity> controller = Robolectric.buildActivity(GameboostActivity.class).setup();
        GameboostActivity gamesAgain = controller.get();
        Waiting.until(() -> gamesAgain.adapter.getCount() > 0, Duration.ofMillis(20));
        assertEquals("[Alpha, Bravo, Charlie, Add game]", labels(gamesAgain.adapter).toString());

        // Tapping Bravo runs the boost, then starts Bravo and closes the screen.
        ((GridView) gamesAgain.findViewById(R.id.grid_view)).performItemClick(null, 1, 1);
        // The boost progress is time-driven; advancing the main looper 3 s lets it reach 100 and
        // the launch follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(100, gamesAgain.mProgressBar.getProgress());
        Intent launched = shadowOf(gamesAgain).getNextStartedActivity();
        // The started component is the .Main activity that install registered for Bravo.
        assertEquals(new ComponentName("com.example.bravo", "com.example.bravo.Main"), launched.getComponent());
        assertTrue(gamesAgain.isFinishing());
        controller.destroy();
    }

    @Test
    public void theShortcutBoostsMemoryCountsWhatItFreedThenStartsTheGame() throws Exception {
        // Only Charlie is a game, so the shortcut grid shows Charlie and the add entry.
        markAsGame("com.example.charlie");
        // A boost elsewhere in the last 30 s would leave nothing to scan.
        LoadAppsTask.lastLoadTime = 0;

        // The pre-shortcut screen finishes at once and starts the shortcut screen, whose intent
        // the test reuses.
        GameBoostPreShortcutActivity pre = Robolectric.buildActivity(GameBoostPreShortcutActivity.class).setup().get();
        assertTrue(pre.isFinishing());
        Intent intent = shadowOf(pre).getNextStartedActivity();
        ActivityController<GameboostShortcutActivity> controller =
                Robolectric.buildActivity(GameboostShortcutActivity.class, intent).setup();
        GameboostShortcutActivity shortcut = controller.get();
        Waiting.until(() -> shortcut.adapter.getCount() > 0, Duration.ofMillis(20));
        assertEquals("[Charlie, Add game]", labels(shortcut.adapter).toString());

        ((GridView) shortcut.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        // Tapping Charlie at position 0 runs the boost and then finishes; polling on isFinishing
        // covers the asynchronous part.
        Waiting.until(shortcut::isFinishing, Duration.ofMillis(20));
        // The three installed apps, 20 to 99 MB each (their memory is not known here).
        assertTrue(shortcut.mAvailableSize.getText().toString(),
                shortcut.mAvailableSize.getText().toString().matches(" *[0-9]+ MB"));
        // Charlie's .Main activity is started after the boost.
        assertEquals(new ComponentName("com.example.charlie", "com.example.charlie.Main"),
                shadowOf(shortcut).getNextStartedActivity().getComponent());
        controller.destroy();
    }

    /**
     * Registers a package that the package manager reports as installed and enabled. Its launcher
     * activity, <package>.Main, can be resolved and started.
     */
    private void install(String packageName, String label) {
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.packageName = packageName;
        applicationInfo.nonLocalizedLabel = label;
        applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        applicationInfo.enabled = true;
        // Only paths are set; no file is written there.
        applicationInfo.sourceDir = applicationInfo.publicSourceDir = "/data/app/" + packageName + "/base.apk";
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        // The MAIN action with the LAUNCHER category makes the app show up when launchable
        // activities are queried.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    // What the edit screen's save writes for a checked app.
    private void markAsGame(String packageName) {
        ContentValues values = new ContentValues();
        // The value 2 is the same type that gameCount queries through getTypeUri(2), so the two
        // helpers agree on what marks a game.
        values.put("gameboost_on", 2);
        app.getContentResolver().update(GameBooster.getPackageUri(packageName), values, null, null);
    }

    private int gameCount() {
        // Counts the rows whose booster type is 2 and closes the cursor before returning.
        android.database.Cursor cursor = app.getContentResolver().query(GameBooster.getTypeUri(2), null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private static List<String> labels(GameboostGridAdapter adapter) {
        // Reads the adapter's items in order, so the resulting string shows the grid's order.
        List<String> labels = new ArrayList<>();
        for (AppInfo appInfo : adapter.getItems()) {
            labels.add(appInfo.label);
        }
        return labels;
    }

    // Loaders and saves run on background threads and hand back to the main looper.
}
