package apps.arcapps.cleaner.feature.junk;

import android.content.Intent;

import apps.arcapps.cleaner.feature.popup.PopupDialogs;

/**
 * Continues the scan when usage access is granted, otherwise shows a dialog that leads to the
 * usage access settings.
 */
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
          // The dialog's buttons and dismiss decide whether to recheck later or close the screen.
          PopupDialogs.showDialog(
                  parent.activity,
                  new Intent("android.settings.USAGE_ACCESS_SETTINGS"),
                  String.format(parent.activity.getResources().getString(2131689629), parent.activity.getResources().getString(2131689809)),
                  parent.activity.getResources().getString(2131689810), parent.activity.getResources().getString(2131689587), parent.activity.getResources().getString(2131689788, parent.activity.getResources().getString(2131689549)), parent.activity.getResources().getString(2131689789),
                  new ConfirmClickListener(this),
                  new CancelClickListener(this),
                  new DismissListener(this)
          );
      }
    }
}
