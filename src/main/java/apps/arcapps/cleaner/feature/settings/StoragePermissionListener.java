package apps.arcapps.cleaner.feature.settings;

import android.Manifest;
import android.os.Build;
import android.preference.Preference;

import apps.arcapps.cleaner.utils.AppUtils;

/**
 * Asks for storage access when the APK clean prompt is turned on from Android M, but always accepts
 * the change.
 */
class StoragePermissionListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment owner;

    StoragePermissionListener(SettingsFragment $owner) {
      owner = $owner;
    }

    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
      boolean wantJunkNotifications = (boolean) newValue;
      if (wantJunkNotifications && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (!AppUtils.hasStoragePermission(owner.getActivity())) {
          // Request code 90 tells this request apart from the 88 used by the junk notification
          // switch.
          owner.requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 90);
        }
      }
      return true;
    }
}
