package apps.arcapps.cleaner.feature.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.base.BaseActivity;

import butterknife.ButterKnife;

/**
 * Host screen for the settings fragment with a custom toolbar.
 */
public class SettingsActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492917);
        // The toolbar is looked up before setupToolbar so its background and window styling are
        // set first.
        Toolbar toolbar = (Toolbar) ButterKnife.findById(this, R.id.toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(this, 2131230884));
        androidx.core.app.CommonUtils.setTranslucentStatusBar(this, getWindow(), toolbar);

        setupToolbar(2131623974, getString(2131689913) + getString(2131689914));

        // setup fragments
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, new SettingsFragment())
                .commit();
    }
}
