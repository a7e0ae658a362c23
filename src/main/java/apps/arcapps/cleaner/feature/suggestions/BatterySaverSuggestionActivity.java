package apps.arcapps.cleaner.feature.suggestions;

import android.os.Bundle;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.defaults.DefaultAdHelper;
import apps.arcapps.cleaner.ui.base.BaseActivity;

import butterknife.ButterKnife;

/**
 * Suggests the battery saver app (package com.arcapps.battery): shown for the battery saver card
 * of the suggestions and by the notification widget when no battery saver is installed. It lists
 * what the app does; the start button opens the app's store page.
 */
public class BatterySaverSuggestionActivity extends BaseActivity {
    /**
     * This is also the key of the battery saver card in FeatureSuggestionsFragment, which builds
     * that card from it.
     */
    static final String BATTERY_SAVER_PACKAGE = "com.arcapps.battery";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_saver_suggestion);
        ButterKnife.bind(this);
        // The toolbar shows a close icon, not a back arrow, with the battery saver title.
        setupToolbar(R.drawable.ic_close_white_24dp, getString(R.string.battery_saver_title1));
    }

    final void startSaving() {
        // The start button calls this through the view binding.
        DefaultAdHelper.launchApp(BATTERY_SAVER_PACKAGE);
    }
}
