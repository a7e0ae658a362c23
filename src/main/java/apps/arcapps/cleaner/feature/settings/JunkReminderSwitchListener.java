/*
 * Receives a permission result for the junk reminder; if it is granted, the reminder is scheduled
 * from stored preferences and the switch is ticked, and if not, nothing happens.
 */
package apps.arcapps.cleaner.feature.settings;

import android.preference.SwitchPreference;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.feature.junk.PermissionResultListener;

class JunkReminderSwitchListener implements PermissionResultListener {
    final SettingsFragment owner;

    JunkReminderSwitchListener(SettingsFragment $owner) {
      owner = $owner;
    }

    @Override public void onResult(boolean hasPermission) {
      if (hasPermission) {
        owner.scheduleJunkReminderFromPrefs(App.getInstance().getApplicationContext());
        SwitchPreference pref = (SwitchPreference) owner.findPreference("pref_key_junk_reminder");
        // setChecked does not call the change listener, so ticking the switch here does not start
        // the permission flow again.
        pref.setChecked(true);
      }
    }
}
