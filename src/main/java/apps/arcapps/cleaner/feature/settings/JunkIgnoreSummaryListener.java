/*
 * Does what IgnoreSummaryListener does for the junk ignore list: on each change the fragment
 * counts the packages, and the count goes into this preference's summary.
 */
package apps.arcapps.cleaner.feature.settings;

import android.preference.Preference;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ignore.IgnoreListBase;

import java.util.Collection;

class JunkIgnoreSummaryListener implements IgnoreListBase.IgnoreListener {
    final SettingsFragment owner;

    JunkIgnoreSummaryListener(SettingsFragment $owner) {
        owner = $owner;
    }

    @Override
    public void onPackagesChanged(Collection<String> ignoredPackages) {
        // findPreference returns null for an unknown key, which would make setSummary throw.
        Preference preference = owner.findPreference("pref_ignore_list_junk");

        int packageCount = owner.countIgnored(ignoredPackages);
        preference.setSummary(
                owner.getString(R.string.setting_sub_title_ignore_list, packageCount));
      }
}
