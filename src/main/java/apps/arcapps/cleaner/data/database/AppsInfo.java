/*
 * Constants for the apps_info table: its content URI and the base SELECT of _id, app_uid, app_name
 * and app_package_name, which AppsProvider.query extends with WHERE or ORDER BY.
 */
package apps.arcapps.cleaner.data.database;

import android.net.Uri;
import android.provider.BaseColumns;

public class AppsInfo implements BaseColumns {
    public static final String applicationDataPath = "apps_info";
    public static final Uri contentUri = Uri.parse("content://com.cylerex.cleaner.data.provider/" + applicationDataPath);
    public static final String selectSql = "SELECT " + _ID + ", app_uid, app_name, app_package_name FROM "
            + applicationDataPath;
}
