/*
 * Reacts to a change of the reminder interval preference by rescheduling the junk reminder with
 * the new value.
 */
package apps.arcapps.cleaner.feature.settings;

import android.app.Activity;
import android.preference.Preference;

class IntervalChangeListener implements Preference.OnPreferenceChangeListener {
      final SettingsFragment owner;

      IntervalChangeListener(SettingsFragment $owner) {
        owner = $owner;
      }

      @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
        Activity activity = owner.getActivity();
        // A detached fragment rejects the change, so the stored interval stays as it was.
        if (activity == null) {
          return false;
        }
        String intervalSetting = (String) newValue;
        owner.scheduleJunkReminder(activity.getApplicationContext(), Integer.valueOf(intervalSetting));
        return true;
      }
    }
