/*
 * Robolectric tests of the memory boost flow. MemoryActivity builds its list from the running
 * services or processes that the shadowed ActivityManager reports, together with the installed
 * packages. The boost button starts MemoryCleanActivity, which kills the chosen processes and
 * reports how much memory was freed. Each test sets the ignore set in RepoExcludedPackages and
 * resets LoadAppsTask.lastLoadTime before building an activity. Time only advances when the test
 * moves the main looper forward, so animations and delays run only at those points.
 */
package apps.arcapps.cleaner.feature.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.CheckBox;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.Waiting;
import apps.arcapps.cleaner.ignore.RepoExcludedPackages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fixed 360x720dp screen gives the RecyclerView room to lay out every row, and
 * findViewHolderForAdapterPosition returns a holder only for rows that have been laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MemoryActivityTest {
    /**
     * One application context serves all three tests for the ActivityManager and PackageManager
     * shadows, as well as the ignore repository.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void boostKillsTheCheckedAppsAndShowsTheFreedMemory() throws Exception {
        // Each install gives the package a label, which the row is expected to show.
        install("com.example.mail", "Mail");
        install("com.example.game", "Game");
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The process names match the installed packages, and the pids 4001 and 4002 are what
        // ShadowProcess.wasKilled is checked against later.
        shadowOf(activityManager).setServices(Arrays.asList(
                service("com.example.mail", 4001), service("com.example.game", 4002)));
        // Marking the game as ignored is why it is expected unchecked and in second place.
        RepoExcludedPackages.getInstance(app).updatePackages(Collections.singleton("com.example.game"));
        // The field is static and so is shared across tests; it is zeroed so a value left by an
        // earlier test cannot change this run.
        LoadAppsTask.lastLoadTime = 0;

        final MemoryActivity activity = Robolectric.buildActivity(MemoryActivity.class).setup().get();
        Waiting.until(() -> activity.processAdapter.getItemCount() == 2);
        // After both rows exist in the adapter, a short idle lets the RecyclerView bind them, so
        // the views checked below hold their final text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The ignored game is unchecked and last; both rows show their app and memory size.
        List<ProcessInfo> rows = activity.processAdapter.getData();
        assertEquals("com.example.mail", rows.get(0).processName);
        assertTrue(rows.get(0).check);
        assertFalse(rows.get(1).check);
        String[] labels = {"Mail", "Game"};
        for (int i = 0; i < 2; i++) {
            android.view.View row = activity.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.process_name)).getText().toString());
            // The row shows memory * 1024 bytes, so memory is held in units of 1024 bytes: a value
            // of 2048 is formatted as 2 MB.
            assertEquals(Formatter.formatFileSize(app, rows.get(i).memory * 1024),
                    ((TextView) row.findViewById(R.id.process_size)).getText().toString());
            assertEquals(rows.get(i).check, ((CheckBox) row.findViewById(R.id.process_check)).isChecked());
        }
        // Only the mail row is checked, so selectedMemory must equal its memory alone and leave
        // out the ignored game.
        assertEquals(rows.get(0).memory, activity.selectedMemory);

        // The scan animation ends, the boost button is revealed, then the boost runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        activity.mBoostButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The clean screen is started from the activity itself, so the intent is read from the
        // activity's shadow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemoryCleanActivity.class.getName(), next.getComponent().getClassName());

        // The clean screen is built from the recorded intent, so it receives whatever selection
        // MemoryActivity put into it.
        final MemoryCleanActivity clean = Robolectric.buildActivity(MemoryCleanActivity.class, next).setup().get();
        Waiting.until(() -> ShadowProcess.wasKilled(4001));
        // The game's pid 4002 must survive because its row was unchecked.
        assertFalse(ShadowProcess.wasKilled(4002));
        // The ActivityManager shadow records the package of the most recent
        // killBackgroundProcesses call.
        assertEquals("com.example.mail", shadowOf(activityManager).getBackgroundPackage());
        String freed = Formatter.formatFileSize(app, rows.get(0).memory * 1024);
        assertTrue(((TextView) clean.findViewById(R.id.textcaption)).getText().toString().contains(freed));
    }

    @Test
    public void withEveryAppCheckedEachRunningAppButThisOneIsKilled() throws Exception {
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setProcesses(Arrays.asList(process("com.example.mail"),
                process("com.example.game"), process("com.example.keyboard"), process(app.getPackageName())));
        RepoExcludedPackages.getInstance(app).updatePackages(Collections.singleton("com.example.keyboard"));
        // The list passed in holds only mail, while the processes running are mail, game, keyboard
        // and this app.
        ProcessInfoSub mail = new ProcessInfoSub();
        mail.processName = "com.example.mail";
        mail.check = true;

        MemoryCleanActivity.start(app, 2048, 3, new ArrayList<>(Collections.singletonList(mail)), null);
        // start() goes through the application context, so the intent it starts is read from the
        // application's shadow.
        ActivityController<MemoryCleanActivity> clean =
                Robolectric.buildActivity(MemoryCleanActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        // Not only the listed app: the game is killed too, never the ignored keyboard nor this app.
        Waiting.until(() -> "com.example.game".equals(shadowOf(activityManager).getBackgroundPackage()));
        // Turned, the screen keeps one animation and one set of suggestions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // recreate() tears the activity down and rebuilds it through the saved-state path, so any
        // fragments the fragment manager restores are counted together with those the new instance
        // adds.
        assertEquals(2, clean.recreate().get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aListThatArrivesAfterTheScanAnimationStillRevealsTheBoostButton() throws Exception {
        install("com.example.mail", "Mail");
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setServices(Collections.singletonList(service("com.example.mail", 4001)));
        LoadAppsTask.lastLoadTime = 0;
        // A slow phone: the app list is read only after the 5.2 s scan animation has ended.
        PausedExecutorService slowPhone = new PausedExecutorService();
        // From here on, AsyncTask background work waits in slowPhone until runAll is called.
        ShadowPausedAsyncTask.overrideExecutor(slowPhone);

        final MemoryActivity activity = Robolectric.buildActivity(MemoryActivity.class).setup().get();
        // The looper passes the whole scan animation while the app list is still held in the
        // executor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // Each poll first runs what the paused executor has queued, including work queued after an
        // earlier poll, and only then reads the scanning flag.
        Waiting.until(() -> {
            slowPhone.runAll();
            return !activity.scanning;
        }, Duration.ofMillis(100));
        // The button text begins with clean_now only once the button has been revealed for
        // cleaning.
        assertTrue(activity.mBoostButton.getText().toString().startsWith(activity.getString(R.string.clean_now)));
    }

    /**
     * The package is registered with a source path and with a ResolveInfo that carries the label,
     * matched by an intent that names only this package.
     */
    private void install(String packageName, String label) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.publicSourceDir = "/data/app/" + packageName + ".apk";
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.nonLocalizedLabel = label;
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = packageName;
        resolveInfo.activityInfo.name = packageName + ".Main";
        resolveInfo.activityInfo.processName = packageName;
        resolveInfo.activityInfo.applicationInfo = packageInfo.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent().setPackage(packageName), resolveInfo);
    }

    /**
     * A running-service record holding just a process name and a pid.
     */
    private static ActivityManager.RunningServiceInfo service(String process, int pid) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.process = process;
        info.pid = pid;
        return info;
    }

    /**
     * A running process whose only package is its own name, so the process and its package match.
     */
    private static ActivityManager.RunningAppProcessInfo process(String packageName) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = packageName;
        info.pkgList = new String[]{packageName};
        return info;
    }
}
