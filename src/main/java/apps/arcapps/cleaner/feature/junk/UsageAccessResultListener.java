/*
 * Handles the usage-access check that InstalledAppsLoadListener starts from Android O on. If
 * access is granted, the cache scan starts. If it is denied, a dialog is shown with an intent for
 * the system usage-access settings. Its confirm, cancel and dismiss listeners then decide whether
 * the activity rechecks or closes.
 */
package apps.arcapps.cleaner.feature.junk;

import android.content.Intent;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.popup.PopupDialogs;

class UsageAccessResultListener implements PermissionResultListener {
    final InstalledAppsLoadListener parent;

    UsageAccessResultListener(InstalledAppsLoadListener parent)
    {
      this.parent = parent;
    }

    @Override
    public void onResult(boolean granted)
    {
      if (granted){
          parent.activity.scanCacheFiles();
      } else{
          // The message fills dialog_permissions_message with the usage permission name, and the
          // first tutorial line is formatted with the app name.
          PopupDialogs.showDialog(
                  parent.activity,
                  new Intent("android.settings.USAGE_ACCESS_SETTINGS"),
                  String.format(parent.activity.getResources().getString(R.string.dialog_permissions_message), parent.activity.getResources().getString(R.string.permission_usage)),
                  parent.activity.getResources().getString(R.string.permit), parent.activity.getResources().getString(R.string.cancel), parent.activity.getResources().getString(R.string.notification_access_tutorial_line1, parent.activity.getResources().getString(R.string.app_name_cleaner)), parent.activity.getResources().getString(R.string.notification_access_tutorial_line2),
                  new ConfirmClickListener(this),
                  new CancelClickListener(this),
                  new DismissListener(this)
          );
      }
    }
}
