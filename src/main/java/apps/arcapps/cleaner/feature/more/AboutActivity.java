package apps.arcapps.cleaner.feature.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.base.BaseActivity;

/**
 * The about screen, opened from the home screen's drawer: the app's name and what it does.
 */
public class AboutActivity extends BaseActivity {

    /**
     * Starts the about screen from the given context; nothing is passed to it.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Toolbar with the back icon, titled with the drawer entry's text.
        setupToolbar(R.mipmap.ic_back, getString(R.string.drawer_about));
    }
}
