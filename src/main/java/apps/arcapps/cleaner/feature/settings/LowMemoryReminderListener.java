/*
 * Reacts to the low-memory reminder switch by writing the new state to the global preferences and
 * then scheduling or cancelling the reminder to match.
 */
package apps.arcapps.cleaner.feature.settings;

import android.app.Activity;
import android.preference.Preference;

import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.service.LowMemoryReminder;

class LowMemoryReminderListener implements Preference.OnPreferenceChangeListener {
        final SettingsFragment owner;

        LowMemoryReminderListener(SettingsFragment $owner) {
            owner = $owner;
        }

        @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
          Activity activity = owner.getActivity();
          // A detached fragment rejects the change, so neither the stored flag nor the reminder is
          // touched.
          if (activity == null) {
            return false;
          }
          // The value must be a Boolean, as a switch preference supplies.
          boolean isOn = (Boolean) newValue;
          if (isOn) {
            GlobalPreferences.INSTANCE.putBoolean("pref_key_low_memory_reminder", true);
            LowMemoryReminder.scheduleReminder();
          } else {
            GlobalPreferences.INSTANCE.putBoolean("pref_key_low_memory_reminder", false);
            LowMemoryReminder.cancelReminder();
          }
          return true;
        }
      }
