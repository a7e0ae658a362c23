/*
 * Robolectric tests for the settings and language screens. The first test sets the junk reminder
 * interval through the list's dialog, then toggles the reminder switch off and on, and checks the
 * stored flag, the AlarmManager shadow and the service's own alarm check. Its steps must run in
 * that order: the weekly interval is stored before the switch goes back on, so the reschedule
 * picks up seven days. The other tests check that a picked language is saved under its enum name
 * and applied by the next activity, and that locale detection separates the two Chinese scripts.
 */
package apps.arcapps.cleaner.feature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.Waiting;
import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.localization.LocaleHelper;
import apps.arcapps.cleaner.localization.SupportedLanguage;
import apps.arcapps.cleaner.service.JunkCleanerNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** A tap on a preference row: the change listener decides, then the value is stored. */
    private static void tap(SettingsFragment fragment, Preference preference) {
        // performClick(PreferenceScreen) is not public API, so it is reached by reflection with
        // its parameter type named explicitly; passing the fragment's own screen mirrors a row
        // click.
        ReflectionHelpers.callInstanceMethod(Preference.class, preference, "performClick",
                ReflectionHelpers.ClassParameter.from(PreferenceScreen.class, fragment.getPreferenceScreen()));
    }

    @Test
    public void junkReminderSwitchCancelsAndReschedulesAtTheChosenInterval() throws Exception {
        // Granted before setup() so the activity is created with the permission already held.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        // SettingsActivity hosts a framework fragment, so it is found through getFragmentManager
        // by its container id rather than the support manager.
        SettingsFragment fragment = (SettingsFragment) activity.getFragmentManager()
                .findFragmentById(R.id.fragment_container);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));

        ListPreference interval = (ListPreference) fragment.findPreference("pref_key_junk_reminder_day_frequency");
        tap(fragment, interval);
        // "Every week" in the list's dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position and id 2 select the third entry of the list.
        dialog.getListView().performItemClick(null, 2, 2);
        // The list posts its dismiss to the dialog's window, which is never drawn here.
        dialog.dismiss();
        // Runs the click handling posted to the main looper so the choice is written before it is
        // read back.
        shadowOf(Looper.getMainLooper()).idle();
        // The default "3" comes back only if nothing was stored, so "7" proves the pick was saved.
        assertEquals("7", GlobalPreferences.INSTANCE.getString("pref_key_junk_reminder_day_frequency", "3"));

        SwitchPreference reminder = (SwitchPreference) fragment.findPreference("pref_key_junk_reminder");
        // First tap turns the reminder off, so the alarm must be gone both in the shadow and by
        // the service's own check.
        tap(fragment, reminder);
        assertFalse(GlobalPreferences.INSTANCE.getBoolean("pref_key_junk_reminder", true));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(JunkCleanerNotificationService.isAlarmSet(activity));

        tap(fragment, reminder);
        // The usage access check runs on AppExecutor's thread; granted, it checks the switch.
        Waiting.until(reminder::isChecked);
        assertTrue(GlobalPreferences.INSTANCE.getBoolean("pref_key_junk_reminder", false));
        // Exactly one alarm means switching off and on again does not leave a second schedule
        // behind.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Seven days is 604,800,000 ms, matching the "7" stored above.
        assertEquals(TimeUnit.DAYS.toMillis(7), alarms.getNextScheduledAlarm().interval);
        assertTrue(JunkCleanerNotificationService.isAlarmSet(activity));
        // Takes the fragment's summary listeners off the ignore lists, which outlive the test.
        controller.destroy();
    }

    @Test
    public void chosenLanguageIsStoredAndUsedByTheNextScreen() {
        LanguageControlActivity activity = Robolectric.setupActivity(LanguageControlActivity.class);
        RecyclerView list = activity.findViewById(R.id.activity_language_control_list);
        // The enum ordinal doubles as the adapter position, so the list follows the enum's order;
        // scrolling plus idle lays the row out, since findViewHolderForAdapterPosition gives null
        // for a row that is not laid out.
        list.scrollToPosition(SupportedLanguage.SPANISH.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(SupportedLanguage.SPANISH.ordinal()).itemView.performClick();

        assertEquals("SPANISH", GlobalPreferences.INSTANCE.getString("pref_key_supported_language", null));
        assertTrue(activity.isFinishing());
        // A fresh activity reads the stored language, so its first configuration locale shows
        // whether the choice is applied.
        LanguageControlActivity next = Robolectric.setupActivity(LanguageControlActivity.class);
        assertEquals("es", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aTraditionalChineseDeviceIsOfferedTraditionalChinese() {
        // Both locales share the language code "zh" (zh_TW and zh_CN), so detection has to look
        // past the language alone to tell them apart.
        Locale.setDefault(Locale.TRADITIONAL_CHINESE);
        assertEquals(SupportedLanguage.CHINESE_TR, LocaleHelper.detectSystemLanguage());
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertEquals(SupportedLanguage.CHINESE_SI, LocaleHelper.detectSystemLanguage());
    }
}
