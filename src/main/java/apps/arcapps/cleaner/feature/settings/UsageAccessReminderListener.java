/*
 * Receives the usage-access result for the junk reminder. If access is granted, it schedules the
 * reminder from stored preferences and ticks the switch. Otherwise it shows a dialog that points
 * to the system usage-access settings. The dialog's confirm handler sets the fragment's
 * permissionCheckPending flag, and its cancel and dismiss handlers do nothing.
 */
package apps.arcapps.cleaner.feature.settings;

import android.content.Intent;
import android.preference.SwitchPreference;
import android.provider.Settings;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.feature.junk.PermissionResultListener;
import apps.arcapps.cleaner.feature.popup.PopupDialogs;

class UsageAccessReminderListener implements PermissionResultListener {
    final SettingsFragment owner;

    UsageAccessReminderListener(SettingsFragment $owner) {
      owner = $owner;
    }

    @Override public void onResult(boolean hasPermission) {
      if (hasPermission) {
        owner.scheduleJunkReminderFromPrefs(App.getInstance().getApplicationContext());
        SwitchPreference pref = (SwitchPreference) owner.findPreference("pref_key_junk_reminder");
        // setChecked does not call the change listener, so ticking the switch here does not start
        // the permission flow again.
        pref.setChecked(true);
      } else {
        Intent usageAccessIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // The cast assumes the fragment is hosted by SettingsActivity; in any other host it throws
        // ClassCastException. The message is the permission template filled in with the
        // usage-permission name.
        PopupDialogs.showDialog((SettingsActivity) owner.getActivity(),
                usageAccessIntent,
                String.format(owner.getResources().getString(R.string.dialog_permissions_message), owner.getResources().getString(R.string.permission_usage)),
                owner.getResources().getString(R.string.permit),
                owner.getResources().getString(R.string.cancel),
                owner.getResources().getString(R.string.notification_access_tutorial_line1, owner.getResources().getString(R.string.app_name_cleaner)),
                owner.getResources().getString(R.string.notification_access_tutorial_line2),
                new ReminderConfirmListener(this),
                new ReminderNoOpListener(this),
                new ReminderDismissListener(this));
      }
    }
}
