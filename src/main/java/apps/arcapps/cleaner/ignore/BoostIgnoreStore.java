/*
 * Persists the boost ignore list as a string set in GlobalPreferences. Loading returns null when
 * nothing was ever saved, and RepoExcludedPackages uses that null to seed its defaults. Saving
 * copies the collection into a HashSet.
 */
package apps.arcapps.cleaner.ignore;

import apps.arcapps.cleaner.data.preferences.GlobalPreferences;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

final class BoostIgnoreStore implements IgnoreStore {
    @Override
    public Collection<String> loadPackages() {
        return GlobalPreferences.INSTANCE.getStringSet("memory and power boost package names", (Set<String>) null);
    }

    /**
     * Copying into a HashSet collapses duplicates before storage.
     */
    @Override
    public void savePackages(Collection<String> packages) {
        GlobalPreferences.INSTANCE.putStringSet("memory and power boost package names", new HashSet(packages));
    }
}
