/*
 * Each test runs after setUp resets the database singletons. The first test seeds fake installed
 * packages plus a stale game-booster row, runs the data update, then reads the results through
 * both the content resolver and the repository; the second writes one running-app row and reads it
 * back by two URI forms.
 */
package apps.arcapps.cleaner.appmanager;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import apps.arcapps.cleaner.data.database.GameBooster;
import apps.arcapps.cleaner.data.database.RunningApp;
import apps.arcapps.cleaner.data.repo.AppGroup;
import apps.arcapps.cleaner.data.repo.AppItem;
import apps.arcapps.cleaner.data.repo.AppRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app table and the game-booster table as DataUpdateService fills them from the device's
 * packages, read back through AppsProvider's URI and AppRepository.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Runs before every test, so each one starts from the state this reset leaves.
        AppManagerTestSupport.resetDatabaseSingletons();
    }

    @Test
    public void dataUpdateServiceWritesUserAppsThatTheProviderReturns() {
        AppManagerTestSupport.install(context, "com.example.alpha", "Alpha", false, 1, false);
        AppManagerTestSupport.install(context, "com.example.bravo", "Bravo", false, 1, false);
        // The only package with the third flag set; the asserts below expect it among the system
        // apps and absent from the game-booster rows.
        AppManagerTestSupport.install(context, "com.android.system.thing", "Thing", true, 1, false);
        // A game-booster row of an app that is gone goes away on the rescan.
        context.getContentResolver().insert(GameBooster.contentUri, GameBooster.buildValues("Old", "com.example.old"));

        // The tables are read only after this returns.
        AppManagerTestSupport.runStartedDataUpdate(context);

        List<String> rows = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(GameBooster.contentUri, null, null, null, null);
        // Each row becomes package=flag, e.g. com.example.alpha=1, so the whole table compares as
        // one string in the order the provider returns it.
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(cursor.getColumnIndex("app_package_name")) + "="
                    + cursor.getInt(cursor.getColumnIndex("gameboost_on")));
        }
        cursor.close();
        // User apps only, by name, new ones switched on.
        assertEquals("[com.example.alpha=1, com.example.bravo=1]", rows.toString());

        AppRepository repository = AppRepository.getInstance(context);
        // Alpha and bravo; the system package is counted separately below.
        assertEquals(2, repository.getUserApps().size());
        List<AppItem> system = repository.getSystemApps();
        assertEquals(1, system.size());
        assertEquals(AppGroup.SYSTEM, system.get(0).getGroup());
    }

    @Test
    public void providerReturnsARunningAppRowByItsIdAndByItsPackage() {
        ContentValues values = new ContentValues();
        values.put("app_name", "Alpha");
        values.put("app_package_name", "com.example.alpha");
        values.put("app_process_id", 42);
        values.put("app_white_list", 1);
        // insert returns the new row's URI, which the loop below queries directly.
        Uri row = context.getContentResolver().insert(RunningApp.contentUri, values);

        // The same row must come back exactly once both by its id URI and by the package path
        // under the content URI.
        for (Uri uri : new Uri[]{row, Uri.parse(RunningApp.contentUri + "/package/com.example.alpha")}) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // The value stored as app_process_id comes back as pid through fromCursor.
            assertEquals(42, RunningApp.fromCursor(cursor).pid);
            cursor.close();
        }
    }
}
