/*
 * Creates and migrates the cleanup_apps.db SQLite file at schema version 4 and hands one shared
 * instance to AppsProvider. A new install gets application_data, game_booster and running_app.
 * Upgrades and downgrades create application_data empty, losing any rows it held, and upgrades
 * from versions 1 and 2 also drop the apps_info and pre_install_app_info tables.
 */
package apps.arcapps.cleaner.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class CleanupDatabaseHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "cleanup_apps.db";

    private static final int DATABASE_VERSION = 4;

    /**
     * app_package_name is the primary key, so the table holds at most one row per package. This
     * column order is the positional order AppDataMapper reads, from 0 to 5.
     */
    static final String CREATE_APPLICATION_TABLE_QUERY =
            "CREATE TABLE application_data(" +
                    "app_package_name" + " TEXT PRIMARY KEY, " +
                    "app_name" + " TEXT, " +
                    "app_size" + " INTEGER, " +
                    "app_enabled" + " INTEGER, " +
                    "app_group" + " TEXT, " +
                    "first_install_time" + " INTEGER" +
                    ");";

    static final String CREATE_GAME_BOOSTER_TABLE_QUERY =
            "CREATE TABLE " + "game_booster" + "(" +
                    android.provider.BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "app_name" + " TEXT" + ", " +
                    "app_package_name" + " TEXT" + ", " +
                    "gameboost_on" + " INTEGER" +
                    ");";

    static final String CREATE_RUNNING_APP_TABLE_QUERY =
            "CREATE TABLE " + "running_app" + "(" +
                    android.provider.BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "app_name" + " TEXT" + ", " +
                    "app_package_name" + " TEXT" + ", " +
                    "app_process_id" + " INTEGER" + ", " +
                    "app_white_list" + " INTEGER" +
                    ");";

    static final String DROP_APPLICATION_TABLE_QUERY =
            "DROP TABLE IF EXISTS application_data";

    /**
     * Double-checked locking: the unlocked check skips synchronization once the helper exists, and
     * the volatile field makes the finished object visible to other threads. Only the application
     * context is kept, so the first caller's own context is not retained.
     */
    public static CleanupDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CleanupDatabaseHelper.class) {
                if (instance == null) {
                    instance = new CleanupDatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private static volatile CleanupDatabaseHelper instance = null;

    private CleanupDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_APPLICATION_TABLE_QUERY);
        sqLiteDatabase.execSQL(CREATE_GAME_BOOSTER_TABLE_QUERY);
        sqLiteDatabase.execSQL(CREATE_RUNNING_APP_TABLE_QUERY);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(DROP_APPLICATION_TABLE_QUERY); // Drop table and recreate from scratch
        db.execSQL(CREATE_APPLICATION_TABLE_QUERY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each branch tests the starting version directly instead of chaining steps. For example,
        // going from 1 to 4 adds running_app here and then, through the next branch, replaces the
        // old tables with application_data.
        if (oldVersion == 1) {
            db.execSQL(CREATE_RUNNING_APP_TABLE_QUERY); // 运行中进程表在DATABASE_VERSION=1的时候没有
        }

        if (oldVersion == 1 || oldVersion == 2) {
            db.execSQL("DROP TABLE IF EXISTS apps_info");
            db.execSQL("DROP TABLE IF EXISTS pre_install_app_info");
            db.execSQL(CREATE_APPLICATION_TABLE_QUERY);
        }

        // Version 3 already has application_data, but the table is dropped and recreated, so its
        // rows are lost.
        if(oldVersion == 3){
            db.execSQL(DROP_APPLICATION_TABLE_QUERY);
            db.execSQL(CREATE_APPLICATION_TABLE_QUERY);
        }
    }
}
