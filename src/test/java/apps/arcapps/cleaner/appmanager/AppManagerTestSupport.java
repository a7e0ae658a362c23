package apps.arcapps.cleaner.appmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;

import apps.arcapps.cleaner.data.repo.DataUpdateService;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Puts packages on the test device and clears the data layer's singletons, which outlive a test
 * (they would keep the database of the test before).
 */
public final class AppManagerTestSupport {

    private AppManagerTestSupport() {
    }

    /**
     * Each named class must have a static field named instance, or NoSuchFieldException stops the
     * test.
     */
    static void resetDatabaseSingletons() throws Exception {
        for (String name : new String[]{"apps.arcapps.cleaner.data.database.CleanupDatabaseHelper",
                "apps.arcapps.cleaner.data.database.AppDatabase", "apps.arcapps.cleaner.data.repo.AppRepository"}) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Runs the package scan that the app starts when it starts (DataUpdateService), as the system
     * would run the started service.
     */
    public static void runStartedDataUpdate(Context context) {
        Intent started;
        // getNextStartedService takes each start off the queue as it reads it, so starts of other
        // services skipped here are gone for later calls.
        do {
            started = shadowOf((Application) context.getApplicationContext()).getNextStartedService();
            if (started == null) {
                // Thrown when the queue runs out without a DataUpdateService start.
                throw new AssertionError("the app started no DataUpdateService");
            }
        } while (!DataUpdateService.class.getName().equals(started.getComponent().getClassName()));
        // handleIntent runs the service's work on this thread, so the scan is finished when this
        // returns.
        Robolectric.buildIntentService(DataUpdateService.class, started).create().handleIntent();
    }

    /**
     * An installed package with the given label and code size; a launcher activity (or being
     * disabled) makes a system app a pre-installed one.
     */
    public static ApplicationInfo install(Context context, String packageName, String label, boolean system, long size, boolean launcher) {
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.packageName = packageName;
        applicationInfo.nonLocalizedLabel = label;
        // FLAG_INSTALLED is always set; FLAG_SYSTEM is set only for system apps.
        applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED | (system ? ApplicationInfo.FLAG_SYSTEM : 0);
        applicationInfo.enabled = true;
        applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = applicationInfo;
        // Only the code size is set, so the other size fields stay zero.
        PackageStats stats = new PackageStats(packageName);
        stats.codeSize = size;
        shadowOf(context.getPackageManager()).addPackage(packageInfo, stats);
        // A MAIN/LAUNCHER filter on a placeholder activity gives the package a launcher entry.
        if (launcher) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
        // Returned so a caller can change it after install, for example setting enabled to false.
        return applicationInfo;
    }
}
