/*
 * Decides whether each ad slot and the promotion feature are switched on. isAdEnabled looks up the
 * slot's short code from AdType in the remote config and, when that is empty, falls back to a
 * built-in list of slot codes; isPromotionEnabled reads a local preference instead. The singleton
 * holds no state, and the enums only map constants to the strings used as keys.
 */
package apps.arcapps.cleaner.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.config.RemoteConfigHelper;

public class AdConfig {

    private static AdConfig instance;
    private final static String[] defaultAdKeys = {AdType.MEMORY_BANNER.toString(), AdType.JUNK_BANNER.toString(),
            AdType.POWER_BANNER.toString(), AdType.GAME_APP.toString(), AdType.CHARGE_BANNER.toString(),
            AdType.HOME_DIALOG.toString(), AdType.GAME_BANNER.toString()};

    private AdConfig() {
    }

    public synchronized static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    public void reset() {

    }

    /**
     * Any non-empty remote value other than exactly "off" enables the slot, so "on" and "0" both
     * give true. With no remote value the slot is on only if defaultAdKeys lists it, and that
     * array names every AdType, so every type starts enabled.
     */
    public boolean isAdEnabled(final AdType type) {
        final String adKey = type.toString();
        String value = RemoteConfigHelper.getInstance().getString(adKey);
        if (TextUtils.isEmpty(value)) {
            for (String key : defaultAdKeys) {
                if (key.equals(adKey)) {
                    return true;
                }
            }
            return false;
        }
        return !"off".equals(value);
    }

    /**
     * A missing key reads as "", so promotion is off unless the preference is exactly "on".
     */
    public boolean isPromotionEnabled() {
        final Context context = App.getInstance();
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        final String gatewayValue = sp.getString("promotion", "");
        return "on".equals(gatewayValue);
    }

    public enum DefaultAdType {
        JUNK_DEFAULT_AD("junk_default_ad"), MEMORY_DEFAULT_AD("memory_default_ad"), POWER_DEFAULT_AD("power_default_ad"),
        CHARGE_DEFAULT_AD("charge_default_ad");

        private final String text;

        private DefaultAdType(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public enum AdType {
        MEMORY_BANNER("aqc1"), JUNK_BANNER("aqc2"), POWER_BANNER("aqc4"), GAME_APP("aqc5"), CHARGE_BANNER("aqc7"),
        HOME_DIALOG("aqc8"), GAME_BANNER("aqc10");

        private final String text;

        private AdType(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
