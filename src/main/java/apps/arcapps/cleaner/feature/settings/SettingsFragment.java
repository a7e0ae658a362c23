/*
 * Settings screen backed by the "clean_us" preferences file. onCreate loads the XML and gives each
 * preference its own change or click listener. It also registers summary listeners on the two
 * ignore lists and calls each listener once, so the summaries show the current counts. Two pending
 * flags are checked and cleared in onResume, which finishes a widget start or re-runs the junk
 * task once the user is back. onDestroy removes the same listener instances that onCreate added,
 * so the two methods must stay paired.
 */
package apps.arcapps.cleaner.feature.settings;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import androidx.core.app.NotificationManagerCompat;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.ignore.ExcludedPackages;
import apps.arcapps.cleaner.ignore.IgnoreListBase;
import apps.arcapps.cleaner.ignore.RepoExcludedPackages;
import apps.arcapps.cleaner.service.JunkCleanerNotificationService;
import apps.arcapps.cleaner.service.LowMemoryReminder;
import apps.arcapps.cleaner.service.NotificationWidgetService;
import apps.arcapps.cleaner.utils.AppUtils;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * The app's settings, stored in the same preferences file GlobalPreferences reads.
 */
public class SettingsFragment extends PreferenceFragment {

    /** Set when the user left for the notification settings to allow the widget. */
    boolean widgetStartPending;

    /** Set when the user left for the usage access settings to allow the junk reminder. */
    boolean permissionCheckPending;

    /**
     * Kept as fields so onDestroy removes the very instances that onCreate added to
     * ExcludedPackages and RepoExcludedPackages.
     */
    private IgnoreListBase.IgnoreListener junkIgnoreSummaryListener;
    private IgnoreListBase.IgnoreListener ignoreSummaryListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before addPreferencesFromResource, or the preferences would read and write the
        // default file instead of "clean_us".
        getPreferenceManager().setSharedPreferencesName("clean_us");
        addPreferencesFromResource(R.xml.settings_preferences);

        // Each key below must exist in settings_preferences; otherwise findPreference returns null
        // and this line throws.
        findPreference("pref_key_toggle_widget").setOnPreferenceChangeListener(new NotificationToggleListener(this));
        findPreference("pref_key_apk_clean_prompt").setOnPreferenceChangeListener(new StoragePermissionListener(this));
        findPreference("pref_key_junk_reminder").setOnPreferenceChangeListener(new NotificationServiceToggleListener(this));
        findPreference("pref_key_junk_reminder_day_frequency").setOnPreferenceChangeListener(new IntervalChangeListener(this));
        findPreference("pref_key_low_memory_reminder").setOnPreferenceChangeListener(new LowMemoryReminderListener(this));
        findPreference("pref_ignore_list_junk").setOnPreferenceClickListener(new JunkIgnoreClickListener(this));
        findPreference("pref_ignore_list").setOnPreferenceClickListener(new MemoryIgnoreClickListener(this));
        findPreference("pref_key_reset").setOnPreferenceClickListener(new ResetClickListener(this));

        Activity activity = getActivity();
        junkIgnoreSummaryListener = new JunkIgnoreSummaryListener(this);
        ExcludedPackages.getInstance(activity).addListener(junkIgnoreSummaryListener);
        // Called once by hand so the summary is filled in before the list reports any change.
        junkIgnoreSummaryListener.onPackagesChanged(ExcludedPackages.getInstance(activity).getPackages());
        ignoreSummaryListener = new IgnoreSummaryListener(this);
        RepoExcludedPackages.getInstance(activity).addListener(ignoreSummaryListener);
        ignoreSummaryListener.onPackagesChanged(RepoExcludedPackages.getInstance(activity).getPackages());
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (widgetStartPending) {
            widgetStartPending = false;
            // The widget starts and the switch turns on only if notifications are now enabled;
            // otherwise the switch is left as it was. The flag is cleared first, so a later resume
            // does not repeat this.
            if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                activity.startService(NotificationWidgetService.createServiceIntent(activity));
                ((SwitchPreference) findPreference("pref_key_toggle_widget")).setChecked(true);
            }
        }
        if (permissionCheckPending) {
            permissionCheckPending = false;
            // Re-runs the junk task on return from the settings screen, and
            // JunkReminderSwitchListener receives the result.
            AppUtils.runJunkTask(activity, new JunkReminderSwitchListener(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 88 is the junk reminder switch's request: with storage access it turns on again.
        if (requestCode == 88 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Replays the switch's change listener with true, so a granted request goes through
            // the same path as a tap on the switch.
            new NotificationServiceToggleListener(this).onPreferenceChange(findPreference("pref_key_junk_reminder"), true);
        }
    }

    @Override
    public void onDestroy() {
        // Without these calls, the shared ignore lists would keep calling into this fragment after
        // it is destroyed.
        ExcludedPackages.getInstance(getActivity()).removeListener(junkIgnoreSummaryListener);
        RepoExcludedPackages.getInstance(getActivity()).removeListener(ignoreSummaryListener);
        super.onDestroy();
    }

    /**
     * Counts the ignored packages installed on this device.
     */
    int countIgnored(Collection<String> packages) {
        int count = 0;
        // Packages no longer installed are skipped, so the count can be below the list's size. For
        // example, 5 entries with 2 uninstalled apps give 3, and an empty collection gives 0.
        for (String packageName : packages) {
            if (AppUtils.hasPackage(getActivity(), packageName)) {
                count++;
            }
        }
        return count;
    }

    void scheduleJunkReminder(Context context, int intervalDays) {
        // For example, 3 days become 259,200,000 ms.
        JunkCleanerNotificationService.scheduleAlarm(context, TimeUnit.DAYS.toMillis(intervalDays));
    }

    void scheduleJunkReminderFromPrefs(Context context) {
        // The frequency is stored as a string and defaults to "3"; a stored value that is not a
        // whole number makes Integer.valueOf throw NumberFormatException.
        scheduleJunkReminder(context,
                Integer.valueOf(GlobalPreferences.INSTANCE.getString("pref_key_junk_reminder_day_frequency", "3")));
    }

    /**
     * The junk reminder needs usage access to measure app caches; granted, the reminder is
     * scheduled and switched on, else a dialog leads to the usage access settings.
     */
    static void requestUsageAccess(SettingsFragment fragment) {
        AppUtils.runJunkTask(fragment.getActivity(), new UsageAccessReminderListener(fragment));
    }

    /**
     * Puts every setting of this screen back to its default and the widget and reminders with
     * them.
     */
    static void resetPreferences(SettingsFragment fragment) {
        // Setting values in code does not fire the change listeners attached in onCreate, so the
        // widget and both reminders are handled explicitly at the end.
        Activity activity = fragment.getActivity();
        ((SwitchPreference) fragment.findPreference("pref_key_toggle_widget")).setChecked(false);
        ((SwitchPreference) fragment.findPreference("pref_key_apk_clean_prompt")).setChecked(true);
        ((SwitchPreference) fragment.findPreference("pref_key_junk_reminder")).setChecked(true);
        ((ListPreference) fragment.findPreference("pref_key_junk_reminder_day_frequency")).setValue("3");
        ((SwitchPreference) fragment.findPreference("pref_key_low_memory_reminder")).setChecked(true);
        // Matches the widget switch turned off above.
        activity.stopService(NotificationWidgetService.createServiceIntent(activity));
        // Runs after setValue("3") has written the preference, so this schedules a 3-day interval.
        fragment.scheduleJunkReminderFromPrefs(activity.getApplicationContext());
        LowMemoryReminder.scheduleReminder();
    }
}
