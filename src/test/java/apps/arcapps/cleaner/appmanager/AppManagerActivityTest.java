/*
 * Drives the app manager screen under Robolectric against packages placed on the shadow package
 * manager and scanned into the app table by the DataUpdateService that setUp runs. The UI tests
 * look up each tab's fragment by type, read the labels of the rows its RecyclerView has laid out,
 * and wait with Waiting.until for the tabs' asynchronous loads before asserting. Between UI
 * actions the main looper is idled so that posted work such as page changes, dialogs and list
 * updates has run. Other tests call the size comparators and the installed-app adapter directly,
 * or hold the database to leave the screen before a tab finishes loading.
 */
package apps.arcapps.cleaner.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.Waiting;
import apps.arcapps.cleaner.data.database.AppDatabase;
import apps.arcapps.cleaner.feature.appmanager.ApkComparators;
import apps.arcapps.cleaner.feature.appmanager.ApkItem;
import apps.arcapps.cleaner.feature.appmanager.AppComparators;
import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.feature.appmanager.AppManagerActivity;
import apps.arcapps.cleaner.feature.appmanager.AppSortType;
import apps.arcapps.cleaner.feature.appmanager.adapter.InstalledAppAdapter;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * The app manager over a device with three user apps, a system app with a launcher entry and a
 * disabled system app, after DataUpdateService has scanned them into the app table.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    /**
     * The Robolectric application, used to install packages, build the adapter's parent view and
     * look up the AppDatabase instance.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Must run before anything below touches the repository, since the scan and the activity
        // both go through these singletons.
        AppManagerTestSupport.resetDatabaseSingletons();
        // The system installs the manifest's providers at start; Robolectric only on first use.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cylerex.cleaner.com.squareup.picasso");
        // Installed out of name order with sizes 3000, 1000 and 5000, so the name sort (Alpha,
        // Bravo, Charlie) and the size sort (Bravo 5000, Charlie 3000, Alpha 1000) give different,
        // checkable orders.
        AppManagerTestSupport.install(context, "com.example.charlie", "Charlie", false, 3000, false);
        AppManagerTestSupport.install(context, "com.example.alpha", "Alpha", false, 1000, false);
        AppManagerTestSupport.install(context, "com.example.bravo", "Bravo", false, 5000, false);
        // A system app with a launcher entry: it is expected on the pre-installed tab and not the
        // installed one.
        AppManagerTestSupport.install(context, "com.vendor.camera", "Camera", true, 2000, true);
        // A system app with no launcher whose returned ApplicationInfo has enabled cleared; the
        // test expects it only once the disabled filter is chosen.
        AppManagerTestSupport.install(context, "com.vendor.radio", "Radio", true, 500, false).enabled = false;
        // Runs after every install so that the single scan writes all five packages into the app
        // table; it throws AssertionError if the app started no DataUpdateService.
        AppManagerTestSupport.runStartedDataUpdate(context);
    }

    @Test
    public void installedTabSortsByNameThenBySizeAndPreinstalledTabShowsTheSystemApp() throws Exception {
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        final RecyclerView installed = list(activity, InstalledFragment.class);
        final RecyclerView preinstalled = list(activity, PreInstalledFragment.class);
        // The tabs fill asynchronously, so the test waits until the installed tab shows the three
        // user apps and the pre-installed tab shows the one enabled system app.
        Waiting.until(() -> names(installed).size() == 3 && names(preinstalled).size() == 1);

        // No sort has been chosen yet, so the rows are in name order.
        assertEquals("[Alpha, Bravo, Charlie]", names(installed).toString());
        assertEquals("[Camera]", names(preinstalled).toString());
        // On the pre-installed page the button opens an enabled app's settings page to disable it.
        ((ViewPager) activity.findViewById(R.id.activity_app_manager_viewpager)).setCurrentItem(1);
        // Lets the page change and the bottom button's text update run before the text is read.
        idle();
        assertEquals("Disable", ((TextView) activity.findViewById(R.id.bottom_action_button)).getText().toString());
        // The filter's other button lists the disabled ones.
        ((View) preinstalled.getParent()).findViewById(R.id.m_disable_button).performClick();
        idle();
        assertEquals("[Radio]", names(preinstalled).toString());

        // The sort menu's bottom sheet, "Sort by size": biggest first.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        // The sort sheet shows its menu as a list inside the latest dialog; find walks the decor
        // view depth-first to the first AbsListView.
        AbsListView sheet = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AbsListView.class);
        for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
            // Entries are matched by menu id, not position, so the click still lands if the
            // sheet's order changes; i serves as both position and id.
            if (((android.view.MenuItem) sheet.getAdapter().getItem(i)).getItemId() == R.id.action_sort_size) {
                sheet.performItemClick(null, i, i);
            }
        }
        idle();
        // Biggest first: Bravo 5000, Charlie 3000, Alpha 1000.
        assertEquals("[Bravo, Charlie, Alpha]", names(installed).toString());
    }

    @Test
    public void apkTabListsAnApkInStorageAndCleaningDeletesIt() throws Exception {
        // The APK tab reads and deletes a file in external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A copy of this app's own archive: the APK of an installed app.
        Properties config = new Properties();
        // The properties file on the test classpath names, under android_resource_apk, the archive
        // this app's resources were packaged into, which serves as a real, parseable APK.
        config.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/old.apk");
        apk.getParentFile().mkdirs();
        // Files.copy fails if the target exists, so the second copy further down only works
        // because the clean has deleted the file.
        Files.copy(Paths.get(config.getProperty("android_resource_apk")), apk.toPath());

        ActivityController<AppManagerActivity> controller = Robolectric.buildActivity(AppManagerActivity.class).setup();
        AppManagerActivity activity = controller.get();
        final RecyclerView apks = list(activity, ApkFragment.class);
        Waiting.until(() -> names(apks).size() == 1);
        // The row takes its label from the archive, which is this app's own package.
        assertEquals("[Cleaner]", names(apks).toString());
        // The archive's package is the running app, so the row is marked as installed.
        assertEquals("Installed", ((TextView) apks.getChildAt(0).findViewById(R.id.txtAppInstalled)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.activity_app_manager_viewpager)).setCurrentItem(2);
        // Selects the APK so the clean button acts on it; the pager is first moved to the APK
        // page.
        apks.getChildAt(0).performClick();
        idle();
        activity.findViewById(R.id.apk_clean_button).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CLEAN");
        // Confirming deletes the file before this call returns, which is why the existence check
        // below needs no wait, while the list refresh does.
        dialog.getDialog().findViewById(R.id.confirm_button).performClick();

        assertFalse(apk.exists());
        Waiting.until(() -> names(apks).isEmpty());
        // With no APKs left the tab shows its empty screen.
        assertEquals(View.VISIBLE, list(activity, ApkFragment.class).getRootView().findViewById(R.id.no_items_screen).getVisibility());

        // An APK that turns up by the time the user comes back brings the buttons back.
        Files.copy(Paths.get(config.getProperty("android_resource_apk")), apk.toPath());
        // Pause then resume makes the tab scan storage again and find the copied file.
        controller.pause().resume();
        Waiting.until(() -> names(apks).size() == 1);
        // isShown is true only if the button and all its ancestors are visible.
        assertTrue(activity.findViewById(R.id.apk_clean_button).isShown());
    }

    /**
     * 3,000,000,000 is above Integer.MAX_VALUE (2,147,483,647), so these orders hold only if the
     * comparators compare the long sizes without narrowing their difference to an int; -1 is an
     * unknown size.
     */
    @Test
    public void sizeSortsKeepTheirOrderPastTheIntRange() {
        AppItem big = new AppItem("big", "Big", true, 0, 3_000_000_000L, null);
        AppItem small = new AppItem("small", "Small", true, 0, 1000, null);
        AppItem unknown = new AppItem("unknown", "Unknown", true, 0, -1, null);
        List<AppItem> apps = new ArrayList<>(Arrays.asList(unknown, small, big));
        Collections.sort(apps, new AppComparators.AppSizeComparator());
        // The app size sort puts biggest first and the unknown size (-1) last.
        assertEquals(Arrays.asList(big, small, unknown), apps);

        ApkItem bigApk = new ApkItem("", "Big", "/big.apk", "big", 0, 3_000_000_000L);
        ApkItem smallApk = new ApkItem("", "Small", "/small.apk", "small", 0, 1000);
        ApkItem unknownApk = new ApkItem("", "Unknown", "/unknown.apk", "unknown", 0, -1);
        List<ApkItem> apks = new ArrayList<>(Arrays.asList(smallApk, bigApk, unknownApk));
        Collections.sort(apks, new ApkComparators.ApkSizeComparator());
        // The APK size sort places the unknown size (-1) first, then the known sizes biggest
        // first.
        assertEquals(Arrays.asList(unknownApk, bigApk, smallApk), apks);
    }

    @Test
    public void aRecycledRowOfAnAppWithoutASizeShowsNoOtherAppsSize() {
        FrameLayout parent = new FrameLayout(context);
        // The adapter is used without an activity; one holder is created and bound twice, as a
        // RecyclerView does when it recycles a row.
        InstalledAppAdapter adapter = new InstalledAppAdapter(AppSortType.SORT_BY_NAME);
        InstalledAppAdapter.AppItemViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.setItems(Collections.singletonList(new AppItem("com.example.alpha", "Alpha", true, 0, 5000, null)));
        adapter.onBindViewHolder(holder, 0);
        TextView size = holder.itemView.findViewById(R.id.txtAppSize);
        // A known size of 5000 gives the row some size text.
        assertFalse(size.getText().toString().isEmpty());

        adapter.setItems(Collections.singletonList(new AppItem("com.example.bravo", "Bravo", true, 0, -1, null)));
        adapter.onBindViewHolder(holder, 0);
        // Binding a row whose size is -1 must empty the text, or the recycled view would still
        // show Alpha's size.
        assertEquals("", size.getText().toString());
    }

    @Test
    public void leavingBeforeTheTabHasLoadedLeavesItUnregistered() throws Exception {
        // The private helper is reached by reflection to get the same writable database the tabs
        // read from.
        Field helper = AppDatabase.class.getDeclaredField("dbHelper");
        helper.setAccessible(true);
        SQLiteDatabase database = ((SQLiteOpenHelper) helper.get(AppDatabase.getInstance(context))).getWritableDatabase();
        // An open transaction holds the tabs' reads of the app table until the user has left.
        database.beginTransaction();
        // The tabs start their reads here, and these wait on the open transaction.
        ActivityController<AppManagerActivity> controller = Robolectric.buildActivity(AppManagerActivity.class).setup();
        Fragment installed = fragment(controller.get(), InstalledFragment.class);
        final RecyclerView.Adapter<?> adapter = list(controller.get(), InstalledFragment.class).getAdapter();
        // The activity is fully torn down while the reads are still waiting.
        controller.pause().stop().destroy();
        // Ending without marking the transaction successful rolls it back; nothing was written,
        // and this only releases the held reads.
        database.endTransaction();
        // Waiting for the late load to reach the adapter makes the check below run after the
        // fragment has finished its load.
        Waiting.until(() -> adapter.getItemCount() == 3);

        Field packageListener = InstalledFragment.class.getDeclaredField("packageListener");
        packageListener.setAccessible(true);
        Field listeners = AppDatabase.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        // The fragment's listener must not have been added to AppDatabase's list by a load that
        // completed after the fragment was destroyed.
        assertFalse(((List<?>) listeners.get(AppDatabase.getInstance(context))).contains(packageListener.get(installed)));
    }

    private static RecyclerView list(AppManagerActivity activity, Class<? extends Fragment> type) {
        // getView is null for a fragment whose view is not created, which would fail here with a
        // NullPointerException.
        return (RecyclerView) fragment(activity, type).getView().findViewById(R.id.recycler_view);
    }

    private static Fragment fragment(AppManagerActivity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the type and fails the test with AssertionError
        // if there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads only the rows laid out as child views, not the adapter's whole data set, so the
        // counts above are of visible rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtAppName)).getText().toString());
        }
        return names;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Checks the view itself before its children, in depth-first order, and returns null if
        // nothing in the tree matches.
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
        // Runs the main looper's pending tasks so posted UI work is done before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
