/*
 * Screen listing every supported language, with the detected system language ticked. Picking a
 * language stores its enum name in the global preferences and switches the resources' locale. The
 * notification widget service is then restarted if the widget preference is on, or stopped if it
 * is off, and the screen closes.
 */
package apps.arcapps.cleaner.feature.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.localization.LocaleHelper;
import apps.arcapps.cleaner.localization.SupportedLanguage;
import apps.arcapps.cleaner.service.NotificationWidgetService;
import apps.arcapps.cleaner.ui.base.BaseActivity;

import apps.arcapps.cleaner.utils.StringFormatter;

import butterknife.ButterKnife;

import java.util.Arrays;

public class LanguageControlActivity extends BaseActivity implements LanguageAdapter.LanguageSelectionListener {

    /**
     * Set by the view binding when ButterKnife.bind runs in onCreate; it is null before that.
     */
    RecyclerView recyclerView;

    @Override
    public void onLanguageSelected(SupportedLanguage newLanguage) {
        GlobalPreferences.INSTANCE.putString("pref_key_supported_language", newLanguage.name());
        LocaleHelper.setLocale(getResources(), newLanguage.getLocale());
        Intent intent = NotificationWidgetService.createServiceIntent(this);
        // Refresh the service
        boolean isWidgetOn = GlobalPreferences.INSTANCE.getBoolean("pref_key_toggle_widget", false);
        if (isWidgetOn) {
            // Stopping first makes the following start create the service anew rather than reuse
            // the running instance; from Android O a start of this kind must use
            // startForegroundService.
            stopService(intent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        } else {
            // With the widget off, the service is stopped in case it was running; stopping a
            // service that isn't running has no effect.
            stopService(intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
        // The ticked row follows the detected system language, not the stored preference.
        LanguageAdapter adapter = new LanguageAdapter(Arrays.asList(SupportedLanguage.values()),
                LocaleHelper.detectSystemLanguage(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // This is allowed because selection changes only rebind rows and never change the list's
        // size.
        recyclerView.setHasFixedSize(true);

        setupToolbar(R.mipmap.ic_back, StringFormatter.joinResourceStrings(this, R.string.language_toolbar_title1,
                new StringBuilder(), " ", R.string.language_toolbar_title2));
    }
}
