/*
 * Lazily creates and caches battery services by name; only "battery_monitor_mgr" yields one, a
 * BatteryMonitor reused on later calls. Empty, null or unknown names return null and cache
 * nothing. The static map has no locking.
 */
package apps.arcapps.cleaner.battery.monitor;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class BatteryServiceRegistry {

    private static Map<String, BatteryService> services = new HashMap<>();

    public static BatteryService getService(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        BatteryService service = services.get(name);
        if (service != null) {
            return service;
        }
        if (name.equals("battery_monitor_mgr")) {
            service = new BatteryMonitor();
        }
        if (service != null) {
            services.put(name, service);
        }
        return service;
    }
}
