package apps.arcapps.cleaner.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.Waiting;
import apps.arcapps.cleaner.feature.appmanager.AppManagerActivity;
import apps.arcapps.cleaner.feature.appmanager.fragment.ApkFragment;
import apps.arcapps.cleaner.feature.appmanager.fragment.InstalledFragment;
import apps.arcapps.cleaner.feature.appmanager.fragment.PreInstalledFragment;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The app manager over a device with three user apps, a system app with a launcher entry and a
 * disabled system app, after DataUpdateService has scanned them into the app table.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AppManagerTestSupport.resetDatabaseSingletons();
        // The system installs the manifest's providers at start; Robolectric only on first use.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cylerex.cleaner.com.squareup.picasso");
        AppManagerTestSupport.install(context, "com.example.charlie", "Charlie", false, 3000, false);
        AppManagerTestSupport.install(context, "com.example.alpha", "Alpha", false, 1000, false);
        AppManagerTestSupport.install(context, "com.example.bravo", "Bravo", false, 5000, false);
        AppManagerTestSupport.install(context, "com.vendor.camera", "Camera", true, 2000, true);
        AppManagerTestSupport.install(context, "com.vendor.radio", "Radio", true, 500, false).enabled = false;
        AppManagerTestSupport.runStartedDataUpdate(context);
    }

    @Test
    public void installedTabSortsByNameThenBySizeAndPreinstalledTabShowsTheSystemApp() throws Exception {
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        final RecyclerView installed = list(activity, InstalledFragment.class);
        final RecyclerView preinstalled = list(activity, PreInstalledFragment.class);
        Waiting.until(() -> names(installed).size() == 3 && names(preinstalled).size() == 1);

        assertEquals("[Alpha, Bravo, Charlie]", names(installed).toString());
        assertEquals("[Camera]", names(preinstalled).toString());
        // On the pre-installed page the button opens an enabled app's settings page to disable it.
        ((ViewPager) activity.findViewById(R.id.activity_app_manager_viewpager)).setCurrentItem(1);
        idle();
        assertEquals("Disable", ((TextView) activity.findViewById(R.id.bottom_action_button)).getText().toString());
        // The filter's other button lists the disabled ones.
        ((View) preinstalled.getParent()).findViewById(R.id.m_disable_button).performClick();
        idle();
        assertEquals("[Radio]", names(preinstalled).toString());

        // The sort menu's bottom sheet, "Sort by size": biggest first.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        AbsListView sheet = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AbsListView.class);
        for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) sheet.getAdapter().getItem(i)).getItemId() == R.id.action_sort_size) {
                sheet.performItemClick(null, i, i);
            }
        }
        idle();
        assertEquals("[Bravo, Charlie, Alpha]", names(installed).toString());
    }

    @Test
    public void apkTabListsAnApkInStorageAndCleaningDeletesIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A copy of this app's own archive: the APK of an installed app.
        Properties config = new Properties();
        config.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/old.apk");
        apk.getParentFile().mkdirs();
        Files.copy(Paths.get(config.getProperty("android_resource_apk")), apk.toPath());

        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        final RecyclerView apks = list(activity, ApkFragment.class);
        Waiting.until(() -> names(apks).size() == 1);
        assertEquals("[Cleaner]", names(apks).toString());
        assertEquals("Installed", ((TextView) apks.getChildAt(0).findViewById(R.id.txtAppInstalled)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.activity_app_manager_viewpager)).setCurrentItem(2);
        apks.getChildAt(0).performClick();
        idle();
        activity.findViewById(R.id.apk_clean_button).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CLEAN");
        dialog.getDialog().findViewById(R.id.confirm_button).performClick();

        assertFalse(apk.exists());
        Waiting.until(() -> names(apks).isEmpty());
        assertEquals(View.VISIBLE, list(activity, ApkFragment.class).getRootView().findViewById(R.id.no_items_screen).getVisibility());
    }

    private static RecyclerView list(AppManagerActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtAppName)).getText().toString());
        }
        return names;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
