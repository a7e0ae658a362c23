/*
 * Handles the junk reminder switch. Turning it off cancels the alarm at once and accepts the
 * change. Turning it on asks for storage permission if it is missing. When the permission is held,
 * it hands off to a usage-access check from Android O, or schedules the reminder from stored
 * preferences on older versions.
 */
package apps.arcapps.cleaner.feature.settings;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.preference.Preference;

import apps.arcapps.cleaner.service.JunkCleanerNotificationService;
import apps.arcapps.cleaner.utils.AppUtils;

/**
 * Turns the junk reminder on or off; turning it on checks storage permission first.
 */
class NotificationServiceToggleListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment owner;

    NotificationServiceToggleListener(SettingsFragment $owner) {
      owner = $owner;
    }

    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
      Activity activity = owner.getActivity();
      if (activity == null) {
        // With no activity, the change is rejected before any alarm or permission work.
        return false;
      }
      boolean wantJunkNotifications = (boolean) newValue;
      if (!wantJunkNotifications) {
        JunkCleanerNotificationService.cancelAlarm(activity.getApplicationContext());
        return true;
      }
      if (!AppUtils.hasStoragePermission(owner.getActivity()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // The switch is accepted as on before the user answers; the result goes to the fragment
          // with request code 88.
          owner.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 88);
          return true;
        }
        return true;
      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          // From O on usage access is checked first; the switch is checked once it is granted.
          SettingsFragment.requestUsageAccess(owner);
          return false;
        }
        // Below O with storage permission held, the reminder is scheduled right away from the
        // stored settings.
        owner.scheduleJunkReminderFromPrefs(activity.getApplicationContext());
        return true;
      }
    }
}
