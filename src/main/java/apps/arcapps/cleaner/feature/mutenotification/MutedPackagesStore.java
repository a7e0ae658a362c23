/*
 * Persists the muted package names as a string set under one fixed GlobalPreferences key.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import apps.arcapps.cleaner.data.preferences.GlobalPreferences;

import java.util.HashSet;
import java.util.Set;

public class MutedPackagesStore {

    /**
     * Returns null when nothing has been saved; MuteNotificationSettings treats that as the store
     * being unset.
     */
    public Set<String> loadMutedPackages() {
        String muteAppNotificationsString = "muted app notifications package names";
        return GlobalPreferences.INSTANCE.getStringSet(muteAppNotificationsString, null);
    }

    public void removePackage(String pack) {
        String muteAppNotificationsString = "muted app notifications package names";

        // The stored set is copied into a new HashSet and only the copy is edited, so the set
        // returned by the preferences is never modified in place; with nothing stored, it starts
        // empty.
        Set<String> result = new HashSet<>(GlobalPreferences.INSTANCE.getStringSet(muteAppNotificationsString, new HashSet<String>()));

        result.remove(pack);
        GlobalPreferences.INSTANCE.putStringSet(muteAppNotificationsString, result);
    }

    public void saveMutedPackages(Set<String> value) {
        String muteAppNotificationsString = "muted app notifications package names";
        GlobalPreferences.INSTANCE.putStringSet(muteAppNotificationsString, value);
    }

    public void addPackage(String pack) {
        String muteAppNotificationsString = "muted app notifications package names";
        Set<String> result = new HashSet<>(GlobalPreferences.INSTANCE.getStringSet(muteAppNotificationsString, new HashSet<String>()));
        result.add(pack);
        GlobalPreferences.INSTANCE.putStringSet(muteAppNotificationsString, result);
    }
}
