/*
 * Constants for the pre_install_app_info table: its content URI and the base SELECT of _id,
 * app_uid, app_name, app_package_name and app_enable, which AppsProvider.query extends.
 */
package apps.arcapps.cleaner.data.database;

import android.net.Uri;
import android.provider.BaseColumns;

public class PreInstallAppInfo implements BaseColumns {

    public static final String preApplicationDataPath = "pre_install_app_info";

    public static final Uri contentUri = Uri.parse("content://com.cylerex.cleaner.data.provider/" + preApplicationDataPath);
    public static final String selectQuery = "SELECT " + _ID + ", app_uid, app_name, app_package_name, app_enable FROM "
            + preApplicationDataPath;

}
