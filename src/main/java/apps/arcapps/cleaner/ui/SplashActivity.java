package apps.arcapps.cleaner.ui;

import android.os.Bundle;

import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.base.BaseActivity;

/**
 * The launcher screen: shows the splash, then SplashLaunchTask opens the home screen and finishes
 * this one.
 */
public class SplashActivity extends BaseActivity {
    /**
     * In milliseconds; the splash shows for at least one second before the home screen opens.
     */
    private static final long SPLASH_DELAY = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The task is given this activity so it can finish it after opening the home screen.
        AppExecutor.getMainHandler().postDelayed(new SplashLaunchTask(this), SPLASH_DELAY);
    }
}
