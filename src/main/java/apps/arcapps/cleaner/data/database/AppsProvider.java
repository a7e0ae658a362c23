/*
 * Exposes the apps_info, pre_install_app_info, game_booster and running_app tables through one
 * content-provider authority, routing each request by the code uriMatcher returns for its URI.
 * Query builds raw SQL from the select constants in AppsInfo, PreInstallAppInfo, GameBooster and
 * RunningApp. Update on a whole-table URI performs an insert-or-replace keyed by package name
 * rather than a plain UPDATE. Reads and writes share the one CleanupDatabaseHelper obtained in
 * onCreate. Writes notify the ContentResolver so that observers of cursors returned by query can
 * requery.
 */
package apps.arcapps.cleaner.data.database;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

import androidx.core.app.CommonUtils;

public class AppsProvider extends ContentProvider {

    /**
     * Maps incoming URIs to the CODE_ constants and is filled once in the static block. An
     * unregistered URI yields NO_MATCH (-1), which no case in the switches handles.
     */
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Authority of every registered URI. It must equal the authority in the contentUri constants
     * of the table classes, or their URIs will not match.
     */
    private static final String PROVIDER_NAME = "com.cylerex.cleaner.data.provider";

    /**
     * Table names, which are also the first path segment of each registered URI.
     */
    private static final String applicationDataPath = "apps_info";

    private static final String preApplicationDataPath = "pre_install_app_info";

    private static final String gameBoosterDataPath = "game_booster";

    private static final String runningAppPath = "running_app";

    /**
     * Match codes that delete, insert, query and update switch on, so each must stay unique. Codes
     * with a suffix after TABLE address a subset of that table: one ID, one package, an enable or
     * type flag, or the whitelist.
     */
    static final int CODE_APPLICATION_DATA_TABLE = 1;
    static final int CODE_APPLICATION_DATA_TABLE_ID = 2;
    static final int CODE_APPLICATION_DATA_TABLE_PACKAGE_NAME = 3;

    static final int CODE_PRE_APPLICATION_DATA_TABLE = 4;
    static final int CODE_PRE_APPLICATION_DATA_TABLE_ID = 5;
    static final int CODE_PRE_APPLICATION_DATA_TABLE_PACKAGE_NAME = 6;
    static final int CODE_PRE_APPLICATION_DATA_TABLE_ENABLE = 7;

    static final int CODE_GAME_BOOSTER_TABLE = 8;
    static final int CODE_GAME_BOOSTER_TABLE_ID = 9;
    static final int CODE_GAME_BOOSTER_TABLE_PACKAGE_NAME = 10;
    static final int CODE_GAME_BOOSTER_TABLE_TYPE = 11;

    static final int CODE_RUNNING_APP_TABLE = 12;
    static final int CODE_RUNNING_APP_TABLE_ID = 13;
    static final int CODE_RUNNING_APP_TABLE_PACKAGE_NAME = 14;
    static final int CODE_RUNNING_APP_TABLE_WHITELIST = 15;

    /**
     * A '#' matches one numeric segment and a '*' matches any single segment. For example
     * game_booster/type/1 gives CODE_GAME_BOOSTER_TABLE_TYPE, game_booster/42 gives
     * CODE_GAME_BOOSTER_TABLE_ID, and game_booster/package/com.example.app gives
     * CODE_GAME_BOOSTER_TABLE_PACKAGE_NAME.
     */
    static
    {
        uriMatcher.addURI(PROVIDER_NAME, applicationDataPath, CODE_APPLICATION_DATA_TABLE);
        uriMatcher.addURI(PROVIDER_NAME, applicationDataPath + "/#", CODE_APPLICATION_DATA_TABLE_ID);
        uriMatcher.addURI(PROVIDER_NAME, applicationDataPath + "/package/*", CODE_APPLICATION_DATA_TABLE_PACKAGE_NAME);

        uriMatcher.addURI(PROVIDER_NAME, preApplicationDataPath, CODE_PRE_APPLICATION_DATA_TABLE);
        uriMatcher.addURI(PROVIDER_NAME, preApplicationDataPath + "/#", CODE_PRE_APPLICATION_DATA_TABLE_ID);
        uriMatcher.addURI(PROVIDER_NAME, preApplicationDataPath + "/package/*", CODE_PRE_APPLICATION_DATA_TABLE_PACKAGE_NAME);
        uriMatcher.addURI(PROVIDER_NAME, preApplicationDataPath + "/enable/#", CODE_PRE_APPLICATION_DATA_TABLE_ENABLE);

        uriMatcher.addURI(PROVIDER_NAME, gameBoosterDataPath, CODE_GAME_BOOSTER_TABLE);
        uriMatcher.addURI(PROVIDER_NAME, gameBoosterDataPath + "/#", CODE_GAME_BOOSTER_TABLE_ID);
        uriMatcher.addURI(PROVIDER_NAME, gameBoosterDataPath + "/package/*", CODE_GAME_BOOSTER_TABLE_PACKAGE_NAME);
        uriMatcher.addURI(PROVIDER_NAME, gameBoosterDataPath + "/type/#", CODE_GAME_BOOSTER_TABLE_TYPE);
        // 配置对"内存加速"数据DB访问的Uri
        uriMatcher.addURI(PROVIDER_NAME, runningAppPath, CODE_RUNNING_APP_TABLE);//查询全部内存加速数据
        uriMatcher.addURI(PROVIDER_NAME, runningAppPath + "/#", CODE_RUNNING_APP_TABLE_ID);
        uriMatcher.addURI(PROVIDER_NAME, runningAppPath + "/package/*", CODE_RUNNING_APP_TABLE_PACKAGE_NAME);
        uriMatcher.addURI(PROVIDER_NAME, runningAppPath + "/whitelist", CODE_RUNNING_APP_TABLE_WHITELIST);//查询白名单内存加速数据
    }

    /**
     * Set in onCreate, which the framework runs before it passes any request to this provider.
     */
    private CleanupDatabaseHelper dbHelper = null;

    /**
     * Runs the whole batch in one transaction on the shared writable database. super.applyBatch
     * applies each operation through this provider's insert, update or delete, which use the same
     * database on the same thread and so join the transaction. If any operation throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every change made by the
     * batch.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only fetches the process-wide helper. The database file itself is opened on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    @Override
    public boolean onCreate() {
        dbHelper = CleanupDatabaseHelper.getInstance(getContext());
        return false;
    }

    /**
     * Deletes through the four whole-table URIs only, passing the caller's selection straight
     * through, so a null selection empties the table. A row, package, enable, type or whitelist
     * URI matches no case, deletes nothing and returns 0. Each matched branch notifies the table's
     * contentUri rather than the URI passed in.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Context context = getContext();
        int deleteCount = 0;
        switch (uriMatcher.match(uri)) {
            case CODE_APPLICATION_DATA_TABLE:
                deleteCount = db.delete(applicationDataPath, selection, selectionArgs);
                context.getContentResolver().notifyChange(AppsInfo.contentUri, null);
                break;
            case CODE_PRE_APPLICATION_DATA_TABLE:
                deleteCount = db.delete(preApplicationDataPath, selection, selectionArgs);
                context.getContentResolver().notifyChange(PreInstallAppInfo.contentUri, null);
                break;
            case CODE_GAME_BOOSTER_TABLE:
                deleteCount = db.delete(gameBoosterDataPath, selection, selectionArgs);
                context.getContentResolver().notifyChange(GameBooster.contentUri, null);
                break;
            case CODE_RUNNING_APP_TABLE:
                deleteCount = db.delete(runningAppPath, selection, selectionArgs);
                context.getContentResolver().notifyChange(RunningApp.contentUri, null);
                break;
            default:
                break;
        }
        return deleteCount;
    }

    /**
     * No MIME type is reported for any URI.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts through whole-table URIs only, using the caller's ContentValues as the column
     * values. On success it notifies and returns the new row's URI, which is the table's
     * contentUri with the row ID appended; for example, row 12 in running_app gives
     * running_app/12.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowID;
        switch (uriMatcher.match(uri)) {
            case CODE_APPLICATION_DATA_TABLE:
                rowID = db.insert(applicationDataPath, null, values);
                // SQLiteDatabase.insert returns -1 when the row cannot be inserted, which fails
                // this check and falls through to the exception below.
                if (rowID > 0) {
                    Uri _uri = ContentUris.withAppendedId(AppsInfo.contentUri, rowID);
                    getContext().getContentResolver().notifyChange(_uri, null);
                    return _uri;
                }
                break;
            case CODE_PRE_APPLICATION_DATA_TABLE:
                rowID = db.insert(preApplicationDataPath, null, values);
                if (rowID > 0) {
                    Uri _uri = ContentUris.withAppendedId(PreInstallAppInfo.contentUri, rowID);
                    getContext().getContentResolver().notifyChange(_uri, null);
                    return _uri;
                }
                break;
            case CODE_GAME_BOOSTER_TABLE:
                rowID = db.insert(gameBoosterDataPath, null, values);
                if (rowID > 0) {
                    Uri _uri = ContentUris.withAppendedId(GameBooster.contentUri, rowID);
                    getContext().getContentResolver().notifyChange(_uri, null);
                    return _uri;
                }
                break;
            case CODE_RUNNING_APP_TABLE:
                rowID = db.insert(runningAppPath, null, values);
                if (rowID > 0) {
                    Uri _uri = ContentUris.withAppendedId(RunningApp.contentUri, rowID);
                    getContext().getContentResolver().notifyChange(_uri, null);
                    return _uri;
                }
                break;
        }
        // Reached both when an insert failed and when the URI matched no whole-table code, so the
        // caller gets an SQLiteException rather than a null URI.
        throw new SQLiteException("Failed to insert row into " + uri);
    }

    /**
     * Builds raw SQL from the table's base select plus a WHERE or ORDER BY chosen by the URI. The
     * caller's projection, selection, selectionArgs and sortOrder are not used, so the columns and
     * order returned are fixed for each URI.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        Cursor cursor = null;
        String sql = null;
        String[] sqlArgs = null;
        switch (uriMatcher.match(uri)) {
            case CODE_APPLICATION_DATA_TABLE:
                sql = AppsInfo.selectSql;
                sql += " ORDER BY app_name ASC;";
                break;
            case CODE_APPLICATION_DATA_TABLE_ID:
                sql = AppsInfo.selectSql;
                // For apps_info/5, getPathSegments() is [apps_info, 5], so get(1) is the ID. That
                // segment is concatenated into the SQL, and the '#' pattern limits it to digits.
                sql += " WHERE _id = " + uri.getPathSegments().get(1) + ";";
                break;
            case CODE_APPLICATION_DATA_TABLE_PACKAGE_NAME:
                sql = AppsInfo.selectSql;
                sql += " WHERE app_package_name = ?;";
                // For apps_info/package/com.example.app, get(2) is the package name. It is bound
                // as a ? argument, so any text in it stays a value.
                sqlArgs = new String[]{uri.getPathSegments().get(2)};
                break;
            case CODE_PRE_APPLICATION_DATA_TABLE:
                sql = PreInstallAppInfo.selectQuery;
                sql += ";";
                break;
            case CODE_PRE_APPLICATION_DATA_TABLE_ID:
                sql = PreInstallAppInfo.selectQuery;
                sql += " WHERE _id = " + uri.getPathSegments().get(1) + ";";
                break;
            case CODE_PRE_APPLICATION_DATA_TABLE_PACKAGE_NAME:
                sql = PreInstallAppInfo.selectQuery;
                sql += " WHERE app_package_name = ?;";
                sqlArgs = new String[]{uri.getPathSegments().get(2)};
                break;
            case CODE_PRE_APPLICATION_DATA_TABLE_ENABLE:
                sql = PreInstallAppInfo.selectQuery;
                // pre_install_app_info/enable/1 selects rows whose app_enable is 1; the digits
                // come from the '#' segment.
                sql += " WHERE app_enable = " + uri.getPathSegments().get(2) + ";";
                break;
            case CODE_GAME_BOOSTER_TABLE:
                sql = GameBooster.selectQuery;
                sql += " ORDER BY app_name ASC;";
                break;
            case CODE_GAME_BOOSTER_TABLE_ID:
                sql = GameBooster.selectQuery;
                sql += " WHERE _id = " + uri.getPathSegments().get(1) + ";";
                break;
            case CODE_GAME_BOOSTER_TABLE_PACKAGE_NAME:
                sql = GameBooster.selectQuery;
                sql += " WHERE app_package_name = ?;";
                sqlArgs = new String[]{uri.getPathSegments().get(2)};
                break;
            case CODE_GAME_BOOSTER_TABLE_TYPE:
                sql = GameBooster.selectQuery;
                // type/1 returns rows with gameboost_on = 1, sorted by app_name.
                sql += " WHERE gameboost_on = " + uri.getPathSegments().get(2) + " ORDER BY app_name ASC;";
                break;
            case CODE_RUNNING_APP_TABLE:
                // No ORDER BY is appended here, so running_app rows come back in no declared
                // order.
                sql = RunningApp.selectQuery;
                break;
            case CODE_RUNNING_APP_TABLE_ID:
                sql = RunningApp.selectQuery;
                // Unlike the other ID lookups, this one binds the ID as an argument instead of
                // concatenating it.
                sql += " WHERE _id = ?;";
                sqlArgs = new String[]{uri.getPathSegments().get(1)};
                break;
            case CODE_RUNNING_APP_TABLE_PACKAGE_NAME:
                sql = RunningApp.selectQuery;
                sql += " WHERE app_package_name = ?;";
                sqlArgs = new String[]{uri.getPathSegments().get(2)};
                break;
            case CODE_RUNNING_APP_TABLE_WHITELIST:
                sql = RunningApp.getWhitelistQuery();
                break;
            default:
                break;
        }
        try {
            // An unmatched URI leaves sql null. Any exception from rawQuery is printed and
            // swallowed, so the caller receives a null cursor instead of an error.
            cursor = dbHelper.getReadableDatabase().rawQuery(sql, sqlArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            // Registers the cursor against the requested URI, so a later notifyChange can prompt
            // observers of this cursor to requery.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    /**
     * Handles two kinds of write. Whole-table URIs perform an upsert keyed by app_package_name
     * taken from values, and the selection is ignored. Package URIs of game_booster and
     * running_app perform a normal UPDATE limited to that package. Any other URI changes nothing
     * but still reaches the final notification.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int updateCount = 0;
        String tmp_app_name;
        String tmp_app_package_name;
        switch (uriMatcher.match(uri)) {
            case CODE_APPLICATION_DATA_TABLE:
                tmp_app_name = values.getAsString("app_name");
                tmp_app_package_name = values.getAsString("app_package_name");
                // The first subquery finds the stored _id for this package, so INSERT OR REPLACE
                // overwrites that row in place; for an unseen package it supplies NULL for _id.
                // The values are positional and must follow the table's column order.
                db.execSQL("INSERT OR REPLACE INTO " + applicationDataPath + " VALUES ((SELECT _id FROM " +
                                applicationDataPath + " WHERE app_package_name = ?), ?, ?, ?);",
                        new Object[]{tmp_app_package_name, tmp_app_name, tmp_app_package_name,
                                (int) values.getAsInteger("app_uid")});
                // execSQL returns nothing, so the affected-row count is read afterwards from
                // CommonUtils.changedRows on the same database. No table notification is sent here
                // because the URI passed in is already the table URI, and it is notified at the
                // end.
                updateCount = CommonUtils.changedRows(db);
                break;
            case CODE_PRE_APPLICATION_DATA_TABLE:
                tmp_app_name = values.getAsString("app_name");
                tmp_app_package_name = values.getAsString("app_package_name");
                // getAsInteger returns null for a missing or unconvertible value, so app_uid and
                // app_enable must be present or unboxing to int throws NullPointerException.
                int tmp_app_uid = values.getAsInteger("app_uid");
                int tmp_app_enable = values.getAsInteger("app_enable");
                db.execSQL("INSERT OR REPLACE INTO " + preApplicationDataPath + " VALUES ((SELECT _id FROM " +
                                preApplicationDataPath + " WHERE app_package_name = ?), ?, ?, ?, ?);",
                        new Object[]{tmp_app_package_name, tmp_app_name, tmp_app_package_name,
                                tmp_app_uid, tmp_app_enable});
                updateCount = CommonUtils.changedRows(db);
                break;
            case CODE_GAME_BOOSTER_TABLE:
                tmp_app_name = values.getAsString("app_name");
                tmp_app_package_name = values.getAsString("app_package_name");
                // This upsert writes the columns _id, app_name, app_package_name and gameboost_on.
                // COALESCE keeps the stored gameboost_on, or sets 1 for a new package. Example: a
                // package stored as _id 7 with gameboost_on 0 is rewritten as row 7 with the new
                // name and 0, while an unseen package gets a new AUTOINCREMENT _id and 1. Any
                // gameboost_on in values is ignored.
                db.execSQL("INSERT OR REPLACE INTO " + gameBoosterDataPath + " VALUES ((SELECT _id FROM " +
                                gameBoosterDataPath + " WHERE app_package_name = ?), ?, ?, COALESCE((SELECT gameboost_on FROM " +
                                gameBoosterDataPath + " WHERE app_package_name = ?), 1));",
                        new Object[]{tmp_app_package_name, tmp_app_name,
                                tmp_app_package_name, tmp_app_package_name});
                updateCount = CommonUtils.changedRows(db);
                break;
            case CODE_GAME_BOOSTER_TABLE_PACKAGE_NAME:
                // Updates the rows for the package in path segment 2, with any caller selection
                // ANDed on in parentheses so that an OR inside it cannot widen the match. Example:
                // package a.b with selection gameboost_on = ? and args [0] runs WHERE
                // app_package_name = ? AND (gameboost_on = ?) with [a.b, 0].
                updateCount = db.update(gameBoosterDataPath, values,
                        "app_package_name = ?" + (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ")" : ""), withPackageArg(uri.getPathSegments().get(2), selectionArgs));
                // Observers registered on the table's contentUri are told as well as those on the
                // package URI, which is notified at the end.
                getContext().getContentResolver().notifyChange(GameBooster.contentUri, null);
                break;
            case CODE_RUNNING_APP_TABLE:
                tmp_app_name = values.getAsString("app_name");
                tmp_app_package_name = values.getAsString("app_package_name");
                // Same upsert pattern for running_app. The _id is reused per package, and
                // app_process_id comes from values and must be present. app_white_list keeps its
                // stored value or starts at 0, so this refresh does not clear a whitelist flag
                // that is already set.
                db.execSQL("INSERT OR REPLACE INTO " + runningAppPath + " VALUES ((SELECT _id FROM " +
                                runningAppPath + " WHERE app_package_name = ?), ?, ?, ?, COALESCE((SELECT app_white_list FROM " +
                                runningAppPath + " WHERE app_package_name = ?), 0));",
                        new Object[]{tmp_app_package_name, tmp_app_name,
                                tmp_app_package_name, (int) values.getAsInteger("app_process_id"), tmp_app_package_name});
                updateCount = CommonUtils.changedRows(db);
                break;
            case CODE_RUNNING_APP_TABLE_PACKAGE_NAME:
                updateCount = db.update(runningAppPath, values,
                        "app_package_name = ?" + (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ")" : ""), withPackageArg(uri.getPathSegments().get(2), selectionArgs));
                getContext().getContentResolver().notifyChange(RunningApp.contentUri, null);
                break;
            default:
                break;
        }
        // Runs for every URI, including unmatched ones, so observers of the exact URI passed in
        // hear of the call even when updateCount is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return updateCount;
    }

    // Puts the package name first, ahead of the caller's selection arguments.
    private static String[] withPackageArg(String packageName, String[] selectionArgs) {
        int extra = selectionArgs != null ? selectionArgs.length : 0;
        // The result is one slot longer than the caller's arguments because the package
        // placeholder comes first in the WHERE clause that update builds. Null selectionArgs gives
        // just [packageName].
        String[] args = new String[extra + 1];
        args[0] = packageName;
        if (extra > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, extra);
        }
        return args;
    }
}
