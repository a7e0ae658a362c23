/*
 * Keeps a SQLite table of installed-app records in step with a given list and answers queries by
 * group, turning rows into AppItem objects through a shared CursorMapper. One process-wide
 * instance wraps the helper from CleanupDatabaseHelper. Every write runs on the caller's thread
 * and then calls the registered AppListener objects in registration order. syncApps is the bulk
 * path: it upserts each app, then removes rows whose package names are absent from the list.
 */
package apps.arcapps.cleaner.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import apps.arcapps.cleaner.data.repo.AppDataSource;
import apps.arcapps.cleaner.data.repo.AppGroup;
import apps.arcapps.cleaner.data.repo.AppItem;
import apps.arcapps.cleaner.data.repo.AppListener;

import java.util.ArrayList;
import java.util.List;

public class AppDatabase implements AppDataSource {

    private static AppDatabase instance = null;
    /**
     * Registered observers. ArrayList allows the same listener twice, in which case it is notified
     * twice and removeListener drops only one registration.
     */
    private final ArrayList<AppListener> listeners = new ArrayList<>();
    private final SQLiteOpenHelper dbHelper;
    private static final CursorMapper<AppItem> mapper = new AppDataMapper();

    private AppDatabase(Context context) {
        dbHelper = CleanupDatabaseHelper.getInstance(context);
    }

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Holding the application context keeps the singleton from pinning an Activity
                    // passed in by the first caller.
                    instance = new AppDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Maps an item to the table's columns. The group is stored as its string code (for example
     * "pre-installed"), which is what queryByGroup and queryByGroups compare against.
     */
    private ContentValues toContentValues(AppItem appItem) {
        ContentValues cv = new ContentValues();
        cv.put("app_package_name", appItem.getPackageName());
        cv.put("app_name", appItem.getLabel());
        cv.put("app_size", appItem.getSize());
        cv.put("app_enabled", appItem.isEnabled());
        cv.put("app_group", appItem.getGroup().getCode());
        cv.put("first_install_time", appItem.getFirstInstallTime());
        return cv;
    }

    /**
     * Rewrites the row matching the item's package name; a null item is ignored and no listener is
     * called.
     */
    public void updateApp(AppItem appItem) {
        if (appItem == null) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.update(
                "application_data", toContentValues(appItem), "app_package_name = ?",
                new String[]{appItem.getPackageName()}) != -1) {
            for (AppListener listener : listeners) {
                listener.onAppUpdated(appItem);
            }
        }
    }

    public void addListener(AppListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AppListener listener) {
        listeners.remove(listener);
    }

    /**
     * Upserts every given app, then deletes rows not in the list. For apps a and b the clause
     * becomes " WHERE app_package_name not in ('a','b')". For an empty list the clause stays
     * empty, so every row is treated as stale and removed.
     */
    public void syncApps(List<AppItem> apps) {
        List<String> packageNames = new ArrayList<>(apps.size());
        for (AppItem appItem : apps) {
            insertApp(appItem);
            packageNames.add(appItem.getPackageName());
        }
        String clause = "";
        if (apps.size() > 0) {
            clause = String.format(" WHERE %s not in ('%s')",
                    "app_package_name", TextUtils.join("','", packageNames)
            );
        }
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        // With listeners present, stale rows are read first and deleted one by one so that each
        // removal raises onAppRemoved; without listeners a single DELETE does the same work.
        if (listeners.size() > 0) {
            Cursor cursor = db.rawQuery(
                    String.format("SELECT * FROM %s%s", "application_data", clause), null);
            List<AppItem> deletedApps = cursorToApps(cursor);
            cursor.close();
            for (AppItem appItem : deletedApps) {
                deleteApp(appItem.getPackageName());
            }
        } else {
            db.execSQL(String.format("DELETE FROM %s%s", "application_data", clause));
        }
    }

    /**
     * Inserts or replaces the item's row; CONFLICT_REPLACE replaces a row that clashes on a unique
     * constraint instead of failing. insertWithOnConflict returns -1 on error, in which case no
     * listener is told. Any exception, including one thrown by a listener, is caught and printed,
     * so a caller such as syncApps keeps going.
     */
    public void insertApp(AppItem appItem) {
        try {
            if (appItem == null) {
                return;
            }
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            long rowId = db.insertWithOnConflict(
                    "application_data", null, toContentValues(appItem), SQLiteDatabase.CONFLICT_REPLACE);
            if (rowId != -1) {
                for (AppListener listener : listeners) {
                    listener.onAppInserted(appItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteApp(String packageName) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.delete("application_data", "app_package_name = ?",
                new String[]{packageName}) != -1) {
            for (AppListener listener : listeners) {
                listener.onAppRemoved(packageName);
            }
        }
    }

    /**
     * Reads every row from the first, skipping rows the mapper rejects with
     * IllegalArgumentException; an empty cursor gives an empty list. The cursor is not closed
     * here, so the caller must close it.
     */
    public static List<AppItem> cursorToApps(Cursor cursor) {
        List<AppItem> result = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                try {
                    result.add(mapper.map(cursor));
                } catch (IllegalArgumentException ignored) {
                }
            } while (cursor.moveToNext());
        }
        return result;
    }

    public List<AppItem> queryByGroup(AppGroup group) {
        // The code is placed inline in double quotes, so for SYSTEM the condition reads app_group
        // = "system".
        final String query = String.format("SELECT * FROM %s WHERE %s = \"%s\"",
                "application_data",
                "app_group", group.getCode());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        List<AppItem> result = cursorToApps(cursor);
        cursor.close();
        return result;
    }

    /**
     * Matches any of the given groups; for USER and PREINSTALLED the condition reads app_group in
     * ('user','pre-installed').
     */
    public List<AppItem> queryByGroups(AppGroup... groups) {
        final String[] codes = new String[groups.length];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = groups[i].getCode();
        }

        final String query = String.format("SELECT * FROM %s WHERE %s in %s",
                "application_data",
                "app_group",
                new StringBuilder("('").append(TextUtils.join("','", codes)).append("')").toString());

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        List<AppItem> result = cursorToApps(cursor);
        cursor.close();
        return result;
    }


}
