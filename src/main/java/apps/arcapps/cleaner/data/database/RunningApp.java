/*
 * Describes the running_app table: its content URI, its base SELECT, a whitelist-only query and
 * URI that AppsProvider serves, and a mapper from a row to ProcessInfoSub.
 */
package apps.arcapps.cleaner.data.database;

import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import apps.arcapps.cleaner.feature.memory.ProcessInfoSub;

public class RunningApp implements BaseColumns {
    public static final String runningAppPath = "running_app";
    public static final String selectQuery = "SELECT " + _ID + ", app_name, app_package_name, app_process_id, app_white_list FROM "
            + runningAppPath;

    public static final Uri contentUri = Uri.parse("content://com.cylerex.cleaner.data.provider/" + runningAppPath);

    public static ProcessInfoSub fromCursor(Cursor cursor) {
        ProcessInfoSub processInfoSub = new ProcessInfoSub();
        processInfoSub.processName = cursor.getString(cursor.getColumnIndex("app_package_name"));
        processInfoSub.pid = cursor.getInt(cursor.getColumnIndex("app_process_id"));
        // Only a stored value of exactly 1 counts as whitelisted; 0 or any other number reads as
        // false.
        processInfoSub.whiteList = cursor.getInt(cursor.getColumnIndex("app_white_list")) == 1;

        return processInfoSub;
    }

    public static Uri getWhitelistUri() {
        return Uri.parse(contentUri + "/whitelist");
    }

    /**
     * Returns the same columns as selectQuery, so fromCursor can read these rows too. Query
     * returns this SQL unchanged for the whitelist URI.
     */
    public static final String getWhitelistQuery(){
        return "SELECT " + _ID + ", app_name, app_package_name, app_process_id, app_white_list FROM "
                + runningAppPath + " WHERE app_white_list = 1;";
    }
}
