/*
 * Robolectric tests for the junk cleaner on a fixed 360x720dp screen. The main test grants
 * usage-stats access and installs two apps with empty storage stats. It excludes one app and
 * writes three files, then scans, checks the groups, rows and button total, cleans, and follows on
 * to the result screen. Other tests cover refusing the storage permission, reusing a row view in
 * JunkCleanExpandableAdapter, and JunkLoaderCallbacks receiving the same cursor twice. drawn
 * pushes a frame through the decor view so time-based view animations advance between polls.
 */
package apps.arcapps.cleaner.feature.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.Waiting;
import apps.arcapps.cleaner.appmanager.AppManagerTestSupport;
import apps.arcapps.cleaner.feature.junk.model.JunkChildItem;
import apps.arcapps.cleaner.feature.junk.model.JunkGroupItem;
import apps.arcapps.cleaner.feature.junk.model.JunkItem;
import apps.arcapps.cleaner.ignore.ExcludedPackages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class JunkActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void scanListsCacheFilesAndApksAndCleaningDeletesTheCheckedOnes() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Allows the usage-stats operation for this app's own uid so the scan can query storage
        // stats.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        AppManagerTestSupport.install(app, "com.example.mail", "Mail", false, 1000, false);
        AppManagerTestSupport.install(app, "com.example.game", "Game", false, 1000, false);
        AppManagerTestSupport.runStartedDataUpdate(app);
        // Gives every installed package an empty StorageStats entry so a stats query never fails
        // for a missing package; the sizes checked below come from the files written here.
        for (PackageInfo info : app.getPackageManager().getInstalledPackages(0)) {
            shadowOf(app.getSystemService(StorageStatsManager.class)).addStorageStats(StorageManager.UUID_DEFAULT,
                    info.packageName, UserHandle.getUserHandleForUid(0), new StorageStats());
        }
        // The game is excluded, so its cache is listed but left unchecked and survives cleaning.
        ExcludedPackages.getInstance(app).updatePackages(Collections.singleton("com.example.game"));
        File storage = Environment.getExternalStorageDirectory();
        // Files of 40000, 30000 and 20000 bytes; the checked ones are the mail cache and the apk,
        // 40000 + 20000 = 60000.
        File mailCache = write(new File(storage, "Android/data/com.example.mail/cache/images.tmp"), 40000);
        File gameCache = write(new File(storage, "Android/data/com.example.game/cache/levels.tmp"), 30000);
        File apk = write(new File(storage, "Download/old.apk"), 20000);

        // The enter animation only advances when drawn stamps a new frame time, so each poll draws
        // before it checks idle.
        final JunkActivity activity = Robolectric.buildActivity(JunkActivity.class).setup().get();
        // The list's enter animation runs as the screen is drawn; once it ends, the list takes taps.
        Waiting.until(() -> drawn(activity) && !activity.idle, Duration.ofMillis(50));

        // Each app's cache files are one row with their size; the ignored game's row is listed
        // unchecked. The APK is listed with its size.
        JunkGroupItem cache = group(activity, JunkGroupItem.SectionType.CACHE_JUNK);
        // One row per app with cache files, sized by that app's file.
        assertEquals(2, cache.children.size());
        for (JunkChildItem child : cache.children) {
            boolean mail = child.title.equals("com.example.mail");
            assertEquals(mail ? 40000 : 30000, child.size);
            assertEquals(mail, child.checked);
        }
        JunkGroupItem apks = group(activity, JunkGroupItem.SectionType.OBSOLETE_APK);
        assertEquals(1, apks.children.size());
        assertEquals(20000, apks.children.get(0).size);
        // Gathers every text shown in the list so each size can be found in its formatted form.
        List<String> shown = texts(activity.mListView, new ArrayList<>());
        for (long size : new long[]{40000, 30000, 20000}) {
            assertTrue(shown + " lacks " + size, shown.contains(Formatter.formatFileSize(app, size)));
        }
        // Only checked rows count toward the button: 40000 + 20000 = 60000, formatted as the list
        // formats sizes.
        String selected = Formatter.formatFileSize(app, 60000);
        assertTrue(activity.mBoostButton.getText().toString().endsWith(selected));

        activity.mBoostButton.performClick();
        // Each poll draws a frame so the cleaning animation reaches its end and the screen
        // finishes.
        Waiting.until(() -> drawn(activity) && activity.isFinishing(), Duration.ofMillis(50));
        assertFalse(mailCache.exists());
        assertFalse(apk.exists());
        // The excluded game's cache file is still present.
        assertTrue(gameCache.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        JunkCleanActivity result = Robolectric.buildActivity(JunkCleanActivity.class, next).setup().get();
        final TextView doneText = result.findViewById(R.id.tv_cleaning_done);
        String done = doneText.getText().toString();
        // The done text uses the short size format, which can differ from formatFileSize.
        assertTrue(done, done.contains(Formatter.formatShortFileSize(app, 60000)));
        // After the cleaning animation the done text stays readable above the suggestion cards.
        View firstCard = Waiting.firstSuggestionCard(result);
        // Window coordinates; index 1 is y, so the check requires the text's bottom edge to sit at
        // or above the first card's top.
        int[] text = new int[2];
        int[] card = new int[2];
        doneText.getLocationInWindow(text);
        firstCard.getLocationInWindow(card);
        assertTrue(doneText.isShown() && text[1] + doneText.getHeight() <= card[1]);
    }

    @Test
    public void withoutStoragePermissionItAsksAndClosesWhenRefused() {
        // No permission is granted, so setup requests storage access with request code 88.
        ActivityController<JunkActivity> controller = Robolectric.buildActivity(JunkActivity.class).setup();
        JunkActivity activity = controller.get();
        assertEquals(88, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Delivering a denial for code 88 brings up the explanation dialog.
        activity.onRequestPermissionsResult(88, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please allow the storage permission in Settings.",
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // "Go to Settings" opens this app's settings page with the helper toast over it.
        shadowOf(app).clearNextStartedActivities();
        // The positive button opens this app's details page; idling lets the toast be posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertNotNull(ShadowToast.getLatestToast());
        // Back from the refusal's dialog still without the permission: no scan, the screen closes.
        controller.stop().restart().start();
        // Restarted still without the permission, the screen finishes, and multiAdapter stays
        // null, showing the scan never ran.
        assertTrue(activity.isFinishing());
        assertNull(activity.multiAdapter);
    }

    @Test
    public void aRowViewReusedForAnotherAppsCacheShowsThatAppsEntries() {
        // Two groups, each with one expanded header row holding one entry, so each group's row
        // shows its own package name, "Mail" or "Game".
        ArrayList<JunkGroupItem> groups = new ArrayList<>();
        for (String name : new String[]{"Mail", "Game"}) {
            JunkItem entry = new JunkItem();
            entry.packageName = name;
            JunkChildItem row = new JunkChildItem();
            row.header = true;
            row.expanded = true;
            // A plain ColorDrawable gives the row an icon without loading an app's one.
            row.icon = new android.graphics.drawable.ColorDrawable();
            row.items.add(entry);
            JunkGroupItem group = new JunkGroupItem();
            group.children.add(row);
            groups.add(group);
        }
        JunkCleanExpandableAdapter adapter = new JunkCleanExpandableAdapter(app, null, groups);
        // The first call inflates a view; the second passes it back as the convert view for group
        // 1, so the adapter has to rebind it. "Game" present and "Mail" absent show that the old
        // entries were replaced.
        View view = adapter.getChildView(0, 0, true, null, null);
        view = adapter.getChildView(1, 0, true, view, null);
        List<String> shown = texts(((JunkCleanExpandableAdapter.ChildHolder) view.getTag()).childBase, new ArrayList<>());
        assertTrue(shown.contains("Game"));
        assertFalse(shown.contains("Mail"));
    }

    @Test
    public void aWhitelistCursorDeliveredAgainIsReadWhole() {
        // The columns the whitelist callback reads, with one running process in one row.
        MatrixCursor cursor = new MatrixCursor(new String[]{"app_package_name", "app_process_id", "app_white_list"});
        cursor.addRow(new Object[]{"com.example.mail", 4001, 1});
        // Built but not set up, so no lifecycle runs; the callback is called directly with a null
        // loader.
        JunkActivity activity = Robolectric.buildActivity(JunkActivity.class).get();
        JunkLoaderCallbacks callbacks = new JunkLoaderCallbacks(activity);
        // The second delivery finds the cursor already read to the end; one process, not zero or
        // two, shows it is read from the start and not appended twice.
        callbacks.onLoadFinished(null, cursor);
        callbacks.onLoadFinished(null, cursor);
        assertEquals(1, activity.runningProcesses.size());
    }

    /**
     * Linear search by section type; fails with an AssertionError if the scan made no such group.
     */
    private static JunkGroupItem group(JunkActivity activity, JunkGroupItem.SectionType type) {
        for (JunkGroupItem group : activity.cleanAdapter.getGroups()) {
            if (group.sectionType == type) {
                return group;
            }
        }
        throw new AssertionError("no group " + type);
    }

    /**
     * Walks depth-first and collects text from every TextView, including subclasses such as
     * buttons.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Creates parent directories and writes size zero bytes; try-with-resources closes the stream
     * even if the write throws.
     */
    private static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Draws a frame as the system does, so view animations step to the frame's time. */
    private static boolean drawn(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // View animations take the current frame time from mAttachInfo.mDrawingTime; setting it to
        // the uptime clock before drawing moves them to that time. It always returns true so
        // callers can chain it with && in a wait condition.
        ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        decor.draw(new Canvas(Bitmap.createBitmap(360, 720, Bitmap.Config.ARGB_8888)));
        return true;
    }
}
