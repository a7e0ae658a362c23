/*
 * Opens the junk ignore-list screen when its preference is tapped, and returns true to consume the
 * click.
 */
package apps.arcapps.cleaner.feature.settings;

import android.app.Activity;
import android.preference.Preference;

import apps.arcapps.cleaner.feature.whitelist.ui.JunkIgnoreActivity;

class JunkIgnoreClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    JunkIgnoreClickListener(SettingsFragment $owner) {
        owner = $owner;
    }

    @Override public boolean onPreferenceClick(Preference preference) {
        Activity activity = owner.getActivity();
        // With no attached activity nothing can be started, so the click is reported as unhandled.
        if (activity == null) {
          return false;
        }
        JunkIgnoreActivity.start(activity);
        return true;
      }
}
