/*
 * Lazily created singleton around Firebase Remote Config that exposes string lookups and a fetch.
 * On first getInstance it applies settings and loads in-app defaults from an XML resource, so
 * getString works before any fetch. fetch asks the server for fresh values, and
 * RemoteConfigFetchListener activates them when the fetch succeeds.
 */
package apps.arcapps.cleaner.config;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.log.AppLog;

/**
 * 接入Firebase RemoteConfigHelper, 实现应用远程配置功能
 */
public class RemoteConfigHelper {

    private static RemoteConfigHelper instance = null;
    /**
     * Package-private so RemoteConfigFetchListener can call activateFetched on it; it stays null
     * if initialize threw.
     */
    FirebaseRemoteConfig remoteConfig = null;

    private RemoteConfigHelper() {

    }

    public static RemoteConfigHelper getInstance() {
        // The check and assignment are not synchronized, so concurrent first calls can each build
        // an instance.
        if (instance == null) {
            instance = new RemoteConfigHelper();
            instance.initialize();
        }
        return instance;
    }

    private void initialize() {
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(true).build();
            remoteConfig.setConfigSettings(settings);
            remoteConfig.setDefaults(R.xml.remote_config_defaults);
        } catch (Exception e) {
            // Exceptions are only logged, and remoteConfig keeps whatever value it held.
            AppLog.error("RemoteConfigHelper", e.getMessage());
        }
    }

    public String getString(String key) {
        // Returns the active value, which is the default from the XML resource until a fetched set
        // has been activated.
        return remoteConfig.getString(key);
    }

    public void fetch() {
        synchronized (this) {
            // Retries initialization if an earlier attempt left remoteConfig null.
            if (remoteConfig == null) {
                initialize();
            }
        }
        // A cache expiration of 0 seconds makes every call go to the server instead of reusing a
        // cached fetch.
        Task<Void> task = remoteConfig.fetch((long) 0);
        task.addOnCompleteListener(new RemoteConfigFetchListener(this));
    }

}
