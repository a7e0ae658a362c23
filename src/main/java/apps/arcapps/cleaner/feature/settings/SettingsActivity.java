/*
 * Hosts the settings screen. It sets the layout, gives the toolbar the settings background and a
 * translucent status bar, and sets a back icon and a two-part title. It then replaces whatever the
 * fragment container holds with a new SettingsFragment, so only one settings fragment is shown,
 * including after the activity is recreated.
 */
package apps.arcapps.cleaner.feature.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.base.BaseActivity;

import butterknife.ButterKnife;

public class SettingsActivity extends BaseActivity {

    /**
     * No new-task flag is added, so callers should pass an activity context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = (Toolbar) ButterKnife.findById(this, R.id.toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_toolbar_settings));
        androidx.core.app.CommonUtils.setTranslucentStatusBar(this, getWindow(), toolbar);

        // The title is the two strings joined with nothing between them, unlike the language
        // screen, which puts a space between its two parts.
        setupToolbar(R.mipmap.ic_back, getString(R.string.toolbar_title_app_setting_1) + getString(R.string.toolbar_title_app_setting_2));

        // setup fragments
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, new SettingsFragment())
                .commit();
    }
}
