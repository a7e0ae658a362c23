/*
 * Tests ExcludedPackages, the junk ignore list. On first read it holds the seeded defaults;
 * updatePackages replaces the whole list and tells each listener once; an empty list that has been
 * saved stays empty.
 */
package apps.arcapps.cleaner.ignore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import apps.arcapps.cleaner.data.preferences.GlobalPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExcludedPackagesTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // GlobalPreferences is initialized with the Robolectric application before each test,
        // ahead of any getInstance call.
        GlobalPreferences.INSTANCE.init(context);
    }

    @Test
    public void junkIgnoreListSeedsOwnPackagesThenKeepsWhatTheUserSaves() {
        ExcludedPackages list = ExcludedPackages.getInstance(context);
        // The seeded defaults include this package.
        assertTrue(list.getPackages().contains("com.cylerex.cleaner"));

        List<Collection<String>> heard = new ArrayList<>();
        list.addListener(heard::add);
        list.updatePackages(Arrays.asList("com.example.game"));

        // Replaces rather than merges: the seeded package is gone.
        assertEquals(new HashSet<>(Arrays.asList("com.example.game")), new HashSet<>(list.getPackages()));
        // One update gives exactly one listener call.
        assertEquals(1, heard.size());
        // An empty saved list stays empty: the defaults are not seeded again.
        list.updatePackages(new ArrayList<String>());
        assertTrue(list.getPackages().isEmpty());
    }
}
