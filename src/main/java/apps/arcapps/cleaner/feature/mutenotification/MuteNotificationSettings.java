/*
 * Keeps the user's notification-muting choices: a quiet-mode flag and a set of muted package
 * names, both read from GlobalPreferences when the single shared instance is first built. Reads go
 * to an in-memory HashSet, while mute, unmute and setMutedPackages write to that set and to
 * MutedPackagesStore together. mute and unmute do nothing while the stored set is absent, so a
 * list has to be saved through setMutedPackages first. Static helpers check, open and toggle the
 * notification listener service.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.service.CleanerNotificationListenerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MuteNotificationSettings {
    private boolean quietEnabled;
    private final HashSet<String> mutedPackages;
    private final MutedPackagesStore store;

    /**
     * The muted set is copied out of the store and starts empty when nothing has been saved.
     */
    private MuteNotificationSettings() {
        quietEnabled = GlobalPreferences.INSTANCE.getBoolean("quiet_notifications_enabled", false);
        store = new MutedPackagesStore();
        Set<String> loaded = store.loadMutedPackages();
        mutedPackages = (loaded != null ? new HashSet<>(loaded) : new HashSet<String>());
    }

    private static MuteNotificationSettings instance = null;

    private static final String[] socialPackages = new String[] {
            "com.facebook.katana",
            "com.facebook.lite",
            "com.instagram.android",
            "com.snapchat.android",
            "com.skype.raider",
            "com.whatsapp",
            "com.google.android.gm",
            "com.google.android.apps.inbox",
            "com.twitter.android"
    };

    /**
     * Lazily creates the instance with double-checked locking; only the first call reads
     * preferences.
     */
    public static MuteNotificationSettings getInstance() {
        if (instance == null) {
            synchronized (MuteNotificationSettings.class) {
                if (instance == null) {
                    instance = new MuteNotificationSettings();
                }
            }
        }
        return instance;
    }

    public boolean isMuted(String pkg) {
        return mutedPackages.contains(pkg);
    }

    public List<String> getMutedPackages() {
        return new ArrayList<>(mutedPackages);
    }

    public List<String> getSocialPackages() {
        return Arrays.asList(socialPackages);
    }

    /**
     * Rereads the store on each call instead of the in-memory set, which is empty in both the
     * unset and the saved-but-empty case.
     */
    public boolean isStoreUnset() {
        return store.loadMutedPackages() == null;
    }

    public boolean isQuietEnabled() {
        return quietEnabled;
    }

    public static Intent createListenerSettingsIntent() {
        return new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
    }

    public void unmute(String pkg) {
        if (isStoreUnset()) {
            return;
        }
        mutedPackages.remove(pkg);
        store.removePackage(pkg);
    }

    public void setQuietEnabled(boolean enabled) {
        quietEnabled = enabled;
        GlobalPreferences.INSTANCE.putBoolean("quiet_notifications_enabled", enabled);
    }

    /**
     * Replaces the whole set; a separate HashSet is saved so later edits to the caller's list
     * don't reach the store, and a null list throws from addAll.
     */
    public void setMutedPackages(List<String> packages) {
        mutedPackages.clear();
        mutedPackages.addAll(packages);
        store.saveMutedPackages(new HashSet<>(packages));
    }

    public void mute(String pkg) {
        if (isStoreUnset()) {
            return;
        }
        mutedPackages.add(pkg);
        store.addPackage(pkg);
    }

    /**
     * Matches the package name as a substring of the secure setting that lists enabled listener
     * components, so a null setting reads as disabled.
     */
    public static boolean isListenerEnabled(Context context) {
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(context.getPackageName());
    }

    /**
     * Enables or disables the listener service component through the package manager;
     * DONT_KILL_APP keeps this app's process running.
     */
    public static void setListenerEnabled(boolean enabled, Context context) {
        ComponentName component = new ComponentName(context, CleanerNotificationListenerService.class);
        int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        context.getPackageManager().setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
