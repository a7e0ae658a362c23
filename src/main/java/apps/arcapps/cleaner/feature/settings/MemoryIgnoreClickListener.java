/*
 * Opens the memory ignore-list screen when its preference is tapped, and returns true to consume
 * the click.
 */
package apps.arcapps.cleaner.feature.settings;

import android.app.Activity;
import android.preference.Preference;

import apps.arcapps.cleaner.feature.whitelist.ui.MemoryIgnoreActivity;

class MemoryIgnoreClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment owner;

    MemoryIgnoreClickListener(SettingsFragment $owner) {
        owner = $owner;
    }

    @Override public boolean onPreferenceClick(Preference preference) {
          Activity activity = owner.getActivity();
          // Without an attached activity nothing can be started, so the click is reported as
          // unhandled.
          if (activity == null) {
            return false;
          }
          MemoryIgnoreActivity.start(activity);
          return true;
        }
      }
