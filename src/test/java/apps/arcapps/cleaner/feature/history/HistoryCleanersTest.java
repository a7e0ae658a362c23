/*
 * Robolectric tests for the clipboard and downloads cleaners, usually opened from
 * HistoryActivity's entries. The downloads tests write zero-filled files into the public Download
 * directory, build DownloadedFilesActivity and wait for its tabs to list them. Rows are read as
 * "name size" strings from the laid-out children of each tab fragment's expandable list. Helpers
 * locate a tab's list, tick rows, then press Clean and confirm the dialog tagged CLEAN. The main
 * looper is idled between steps so fragments and dialogs attach. File selection and FileProvider's
 * root cache are static state, so they are reset around each test.
 */
package apps.arcapps.cleaner.feature.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.Waiting;
import apps.arcapps.cleaner.feature.history.clipboard.ClipboardActivity;
import apps.arcapps.cleaner.feature.history.downloads.DownloadedFilesActivity;
import apps.arcapps.cleaner.feature.history.downloads.FileSelectionManager;
import apps.arcapps.cleaner.feature.history.downloads.fragment.AllFilesFragment;
import apps.arcapps.cleaner.feature.history.downloads.fragment.DocumentFilesFragment;
import apps.arcapps.cleaner.feature.history.downloads.fragment.MediaFilesFragment;
import apps.arcapps.cleaner.feature.history.downloads.fragment.OtherFilesFragment;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The history hub's clipboard and downloads cleaners, each reached from its entry on the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryCleanersTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // reset is called statically, so the selection it clears would otherwise carry over from
        // an earlier test.
        FileSelectionManager.reset();
        // PicassoProvider supplies Picasso's context when it is created; registering it under this
        // authority lets the file rows use Picasso for thumbnails.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cylerex.cleaner.com.squareup.picasso");
    }

    /**
     * FileProvider keeps the roots it read, from the first test that used it, for the whole run.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static map in FileProvider; clearing it before and after each test
        // makes roots resolve against the current test's storage paths.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void clipboardScreenShowsTheClipAndCleaningEmptiesTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip text the screen has to show.
        clipboard.setPrimaryClip(ClipData.newPlainText("note", "my secret code 1234"));

        // openFromHub also checks that the hub's clipboard entry targets ClipboardActivity.
        Activity activity = Robolectric.buildActivity(ClipboardActivity.class, openFromHub(R.id.clipboard, ClipboardActivity.class)).setup().get();
        TextView clip = activity.findViewById(R.id.clipboard_data_text_view);
        assertEquals(View.VISIBLE, clip.getVisibility());
        assertEquals("my secret code 1234", clip.getText().toString());

        activity.findViewById(R.id.btn_clean_history).performClick();
        // Cleaning leaves a clip whose first item coerces to the empty string, and the screen
        // swaps the text view for the empty-folder title.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).coerceToText(context).toString());
        assertEquals(View.GONE, clip.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_folder_title).getVisibility());
    }

    @Test
    public void downloadsAreSortedIntoTabsWithSizesAndCleaningTheSelectedImageDeletesIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sizes chosen for their labels: 1536 bytes shows as "1.5 KB", 2048 as "2.0 KB" and 3000
        // as "2.93 KB" (3000 / 1024 is about 2.93).
        File image = write("photo.png", 1536);
        File pdf = write("report.pdf", 2048);
        File apk = write("tool.apk", 3000);

        final FragmentActivity activity = Robolectric.buildActivity(DownloadedFilesActivity.class, openFromHub(R.id.downloaded_files, DownloadedFilesActivity.class)).setup().get();
        Waiting.until(() -> rows(activity, AllFilesFragment.class).size() == 3);

        // The All tab lists all three files; photo and report are shown without their extensions,
        // while the apk keeps ".apk".
        assertEquals("[photo 1.5 KB, report 2.0 KB, tool.apk 2.93 KB]", rows(activity, AllFilesFragment.class).toString());
        assertEquals("[photo 1.5 KB]", rows(activity, MediaFilesFragment.class).toString());
        assertEquals("[report 2.0 KB]", rows(activity, DocumentFilesFragment.class).toString());
        ViewPager pager = activity.findViewById(R.id.pager);
        // Page 3 is the Other tab; idling lets its fragment create its view before rows reads it,
        // since list needs a created view.
        pager.setCurrentItem(3);
        idle();
        assertEquals("[tool.apk 2.93 KB]", rows(activity, OtherFilesFragment.class).toString());

        // Tick the image on the media tab, clean, and confirm.
        pager.setCurrentItem(1);
        idle();
        // The media tab has one row, so the first check box found belongs to the image.
        list(activity, MediaFilesFragment.class).findViewById(R.id.file_child_check_box).performClick();
        cleanAndConfirm(activity);

        // Only the ticked image is deleted; the other two files remain.
        assertFalse(image.exists());
        assertTrue(pdf.exists() && apk.exists());
        // After the deletion, a fragment tagged CLEANED is added.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("CLEANED") != null);
        assertEquals("[report 2.0 KB, tool.apk 2.93 KB]", rows(activity, AllFilesFragment.class).toString());
    }

    @Test
    public void cleaningTheLastDocumentAndOtherFileEmptiesTheirTabs() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        write("report.pdf", 2048);
        write("tool.apk", 3000);

        // Built directly rather than from the hub, since the hub path is covered above.
        final FragmentActivity activity = Robolectric.buildActivity(DownloadedFilesActivity.class).setup().get();
        Waiting.until(() -> rows(activity, AllFilesFragment.class).size() == 2);
        ViewPager pager = activity.findViewById(R.id.pager);
        // Ticks the single file on page 2 (documents) and then on page 3 (other); both selections
        // survive the page change and are cleaned in one pass.
        pager.setCurrentItem(2);
        idle();
        list(activity, DocumentFilesFragment.class).findViewById(R.id.file_child_check_box).performClick();
        pager.setCurrentItem(3);
        idle();
        list(activity, OtherFilesFragment.class).findViewById(R.id.file_child_check_box).performClick();
        cleanAndConfirm(activity);

        // Both tabs are empty once their only files are removed.
        assertEquals("[]", rows(activity, DocumentFilesFragment.class).toString());
        assertEquals("[]", rows(activity, OtherFilesFragment.class).toString());
    }

    @Test
    public void anArchiveThatNoAppTakesByItsOwnTypeIsOfferedAsAZip() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A .rar file, for which no app on the device declares a filter.
        write("photos.rar", 100);
        // The one archive app on the device opens zip files.
        ComponentName archiver = new ComponentName("com.example.archiver", "com.example.archiver.Open");
        // The only viewer accepts application/zip. With checkActivities(true), startActivity
        // throws when nothing resolves, so the tap succeeds only if the screen falls back to the
        // zip type.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/zip");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(archiver);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(archiver, filter);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        final FragmentActivity activity = Robolectric.buildActivity(DownloadedFilesActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(3);
        Waiting.until(() -> rows(activity, OtherFilesFragment.class).size() == 1);
        ExpandableListView list = list(activity, OtherFilesFragment.class);
        // Clicks each laid-out file row; group headers lack file_child_name and are skipped, and
        // the flat position adds getFirstVisiblePosition.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.file_child_name) != null) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
            }
        }

        Intent open = shadowOf(activity).getNextStartedActivity();
        // The started intent carries the zip type instead of a rar type.
        assertEquals("application/zip", open.getType());
    }

    @Test
    public void tappingAnApkAndConfirmingHandsItToTheInstallerThroughTheFileProvider() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a device, Download lies inside the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Inside the external storage root, so FileProvider maps the file to its "external" root.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "tool.apk");
        apk.getParentFile().mkdirs();
        // The listener installs only what opens as an archive.
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        // One 100-byte AndroidManifest.xml entry is enough for the file to open as an archive.
        zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
        zip.write(new byte[100]);
        zip.close();

        final FragmentActivity activity = Robolectric.buildActivity(DownloadedFilesActivity.class).setup().get();
        Waiting.until(() -> rows(activity, AllFilesFragment.class).size() == 1);
        ExpandableListView list = list(activity, AllFilesFragment.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.file_child_name) != null) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
            }
        }
        // Idling lets the INSTALL dialog attach before it is looked up.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("INSTALL");
        // The install dialog's confirm button has the same id, btn_delete_all, as the clean
        // dialog's.
        dialog.getDialog().findViewById(R.id.btn_delete_all).performClick();

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is a FileProvider content URI: the fileprovider authority, the "external" root,
        // then Download/tool.apk.
        assertEquals("content://com.cylerex.cleaner.fileprovider/external/Download/tool.apk", install.getData().toString());
        // Handing the apk to the installer does not delete it.
        assertTrue(apk.exists());
    }

    /**
     * Clicks the hub's entry and returns the intent it started, which must open the given screen.
     */
    private static Intent openFromHub(int entryId, Class<?> screen) {
        // Builds a new hub on each call, so no state is shared between uses.
        Activity hub = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        hub.findViewById(entryId).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static File write(String name, int size) throws Exception {
        // Writes size zero bytes into the public Download directory, creating the directory if
        // needed and replacing any file with the same name.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file;
    }

    private static ExpandableListView list(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the list of the first fragment of that class that has a created view; a tab
        // whose page was never shown has no view, and the call then fails with an AssertionError.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.all_files_expandable_list_view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The file rows the tab's list shows, as "name size".
     */
    private static List<String> rows(FragmentActivity activity, Class<? extends Fragment> type) {
        ExpandableListView list = list(activity, type);
        List<String> rows = new ArrayList<>();
        // Only laid-out children are visited, so rows scrolled out of view are not counted; group
        // headers lack file_child_name and are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.file_child_name);
            if (name != null) {
                TextView size = list.getChildAt(i).findViewById(R.id.file_child_size);
                rows.add(name.getText() + " " + size.getText());
            }
        }
        return rows;
    }

    /** Taps Clean on the checked files and confirms in the dialog. */
    private static void cleanAndConfirm(FragmentActivity activity) {
        activity.findViewById(R.id.btn_clean_history).performClick();
        // The first idle attaches the CLEAN dialog before it is looked up; the second runs the
        // deletion and list refresh that the confirm triggers.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CLEAN");
        dialog.getDialog().findViewById(R.id.btn_delete_all).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
