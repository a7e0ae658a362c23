/*
 * Describes the game_booster table for callers: its content URI, the base SELECT that AppsProvider
 * extends, helpers that build package and type URIs, and conversions between rows, ContentValues
 * and AppInfo.
 */
package apps.arcapps.cleaner.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import apps.arcapps.cleaner.feature.appmanager.AppInfo;

public class GameBooster implements BaseColumns {
    public static final String gameBoosterDataPath = "game_booster";
    public static final Uri contentUri = Uri.parse("content://com.cylerex.cleaner.data.provider/" + gameBoosterDataPath);
    public static final String selectQuery = "SELECT " + _ID + ", gameboost_on, app_name, app_package_name FROM "
            + gameBoosterDataPath;

    /**
     * Columns are read by name, so this works for any query that returns app_name,
     * app_package_name and gameboost_on, in any order.
     */
    public static AppInfo fromCursor(Cursor cursor) {
        AppInfo appInfo = new AppInfo();
        appInfo.label = cursor.getString(cursor.getColumnIndex("app_name"));
        appInfo.packageName = cursor.getString(cursor.getColumnIndex("app_package_name"));
        appInfo.gameboostOn = cursor.getInt(cursor.getColumnIndex("gameboost_on"));

        return appInfo;
    }

    public static ContentValues toContentValues(AppInfo appInfo) {
        ContentValues cv = new ContentValues();
        cv.put("app_name", appInfo.label);
        cv.put("app_package_name", appInfo.packageName);
        cv.put("gameboost_on", appInfo.gameboostOn);

        return cv;
    }

    /**
     * Null arguments are left out instead of being stored as NULL, so an update through
     * getPackageUri leaves those columns unchanged.
     */
    public static ContentValues buildValues(String label, String packageName) {
        ContentValues cv = new ContentValues();
        if (label != null) {
            cv.put("app_name", label);
        }
        if (packageName != null) {
            cv.put("app_package_name", packageName);
        }
        return cv;
    }

    public static Uri getPackageUri(String packageName) {
        return Uri.parse(String.format(contentUri + "/package/%s", packageName));
    }

    /**
     * getTypeUri(1) gives game_booster/type/1, which query answers with the rows whose
     * gameboost_on is 1, sorted by app_name.
     */
    public static Uri getTypeUri(int gameboostOnFlag) {
        return Uri.parse(String.format(contentUri + "/type/%d", gameboostOnFlag));
    }
}
