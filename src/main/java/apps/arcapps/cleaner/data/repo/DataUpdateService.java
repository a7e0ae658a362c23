/*
 * Rebuilds the app table from the package manager on the IntentService worker thread, then brings
 * a content provider's table in step with the user apps. onHandleIntent collects every installed
 * package except this app, converts each to an AppItem and passes the list to syncApps, which
 * upserts rows and drops stale ones. It then sends one batch that updates a row per user app and
 * deletes rows for any other package.
 */
package apps.arcapps.cleaner.data.repo;

import android.app.IntentService;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import apps.arcapps.cleaner.component.KeepAliveService;
import apps.arcapps.cleaner.data.database.AppDatabase;
import apps.arcapps.cleaner.data.database.GameBooster;

import java.util.ArrayList;
import java.util.List;

public class DataUpdateService extends IntentService {

    public DataUpdateService() {
        super("apps.arcapaps.cleaner.data.database.DataUpdateService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        KeepAliveService.start(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PackageManager packageManager = getPackageManager();
        List<AppItem> apps = new ArrayList<>();

        AppDatabase database = AppDatabase.getInstance(getApplicationContext());

        for (ApplicationInfo app : packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
            Context applicationContext = getApplicationContext();
            // skip this app itself and packages that are no longer installed
            boolean installed = false;
            // The match uses contains, so any package whose name includes this app's package name
            // is skipped too. The second lookup drops packages that disappear during the scan.
            if (app != null && !app.packageName.contains(applicationContext.getPackageName())) {
                try {
                    installed = applicationContext.getPackageManager().getPackageInfo(app.packageName, 0) != null;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
            }
            if (installed) {
                apps.add(AppInfos.fromApplicationInfo(app, packageManager));
            }
        }
        database.syncApps(apps);

        final ContentResolver contentResolver = getContentResolver();

        final ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        final ArrayList<String> packageNames = new ArrayList<>();

        for (AppItem appItem : apps) {
            if (AppGroup.USER.equals(appItem.getGroup())) {
                // Each user app's row is rewritten with values built from its label and package
                // name.
                ops.add(ContentProviderOperation.newUpdate(GameBooster.contentUri)
                        .withValues(GameBooster.buildValues(appItem.getLabel(), appItem.getPackageName()))
                        .withSelection("app_package_name = ?",
                                new String[]{appItem.getPackageName()}).build());
                packageNames.add(appItem.getPackageName());
            }
        }

        // Removes provider rows for packages that are not user apps in this scan; with user apps x
        // and y the selection reads app_package_name not in ('x','y').
        ops.add(ContentProviderOperation.newDelete(GameBooster.contentUri)
                .withSelection(
                        new StringBuilder("app_package_name not in ('")
                                .append(TextUtils.join("','", packageNames))
                                .append("')").toString(),
                        null).build());

        if (ops.size() > 0) {
            try {
                // A failed batch is printed and otherwise ignored, leaving the database sync
                // already done.
                contentResolver.applyBatch("com.cylerex.cleaner.data.provider", ops);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
