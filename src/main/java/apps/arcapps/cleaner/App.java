package apps.arcapps.cleaner;

import android.app.Application;
import android.content.Intent;

import apps.arcapps.cleaner.analytics.Analytics;
import apps.arcapps.cleaner.battery.monitor.BatteryMonitor;
import apps.arcapps.cleaner.battery.monitor.BatteryServiceRegistry;
import apps.arcapps.cleaner.config.FirebaseStatClient;
import apps.arcapps.cleaner.config.RemoteConfigHelper;
import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.data.repo.DataUpdateService;

/**
 * The application: holds the one application context the code reaches through getInstance, and
 * sets up what every screen expects before any of them starts.
 */
public class App extends Application {
    private static App instance;

    /**
     * Null until onCreate has run; afterwards the single Application object of the process.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the calls below, so anything they start can already reach getInstance.
        instance = this;
        GlobalPreferences.INSTANCE.init(this);
        startService(new Intent(this, DataUpdateService.class));
        FirebaseStatClient.getInstance().init(this);
        RemoteConfigHelper.getInstance().fetch();
        Analytics.initAds(this);
        ((BatteryMonitor) BatteryServiceRegistry.getService("battery_monitor_mgr")).startMonitoring();
    }
}
