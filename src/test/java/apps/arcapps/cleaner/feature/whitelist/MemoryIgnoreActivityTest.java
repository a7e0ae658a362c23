/*
 * One Robolectric test of the memory boost ignore screen. It resets the data layer's singletons by
 * reflection, puts one user app in the database and one package on the ignore list, then opens
 * MemoryIgnoreActivity and waits for its list to fill. Tapping the app's row must check its box
 * and add it to the ignore list without dropping the existing entry.
 */
package apps.arcapps.cleaner.feature.whitelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.data.database.AppDatabase;
import apps.arcapps.cleaner.data.repo.AppGroup;
import apps.arcapps.cleaner.data.repo.AppItem;
import apps.arcapps.cleaner.feature.whitelist.ui.MemoryIgnoreActivity;
import apps.arcapps.cleaner.ignore.RepoExcludedPackages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MemoryIgnoreActivityTest {

    @Test
    public void tappingAnAppPutsItOnTheBoostIgnoreList() throws Exception {
        // The data layer's singletons would keep the database of an earlier test.
        for (String name : new String[]{"data.database.CleanupDatabaseHelper", "data.database.AppDatabase",
                "data.repo.AppRepository"}) {
            // Each class's static "instance" field is nulled so the next getInstance builds a new
            // one against this test's application; setAccessible lets the field be written
            // whatever its access.
            Field field = Class.forName("apps.arcapps.cleaner." + name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase.getInstance(app).insertApp(new AppItem.Builder("com.example.mail", "Mail", AppGroup.USER).build());
        // A package already on the list, so the check below can show a tap adds rather than
        // replaces.
        RepoExcludedPackages.getInstance(app).updatePackages(Arrays.asList("com.android.phone"));

        MemoryIgnoreActivity activity = Robolectric.buildActivity(MemoryIgnoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.ignore_list);
        // Polls at most 100 rounds: a 10 ms real sleep gives the loading thread time, then the
        // main looper is advanced 20 ms to deliver its result, stopping as soon as a row exists.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Row 0 is the one user app put into the database.
        assertEquals("Mail", ((TextView) list.getChildAt(0).findViewById(R.id.ignore_app_name)).getText().toString());

        list.getChildAt(0).performClick();

        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.ignore_app_check)).isChecked());
        // The app joins the list; what was on it before stays.
        assertEquals(new HashSet<>(Arrays.asList("com.android.phone", "com.example.mail")),
                new HashSet<>(RepoExcludedPackages.getInstance(app).getPackages()));
    }
}
