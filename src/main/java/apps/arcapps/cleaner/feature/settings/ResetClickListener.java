/*
 * Tapping its preference passes the fragment to SettingsFragment.resetPreferences, and the click
 * is always reported as handled, even with no attached activity.
 */
package apps.arcapps.cleaner.feature.settings;

import android.preference.Preference;

class ResetClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    ResetClickListener(SettingsFragment $owner) {
        owner = $owner;
    }

    @Override public boolean onPreferenceClick(Preference preference) {
          SettingsFragment.resetPreferences(owner);
          return true;
        }
}
