package apps.arcapps.cleaner.feature.memory;

import android.app.ActivityManager;
import android.content.Context;

import apps.arcapps.cleaner.utils.AppUtils;

import java.util.Map;

/**
 * Device memory figures, all in bytes: the total from /proc/meminfo, the available amount from the
 * ActivityManager.
 */
public class MemoryInfo {

    public static long getTotalMemory() {
        // The map value is unboxed, so a meminfo without a MemTotal entry throws
        // NullPointerException.
        return getMemoryInfo().get("MemTotal");
    }

    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place; the new object holds zeros until then.
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * The /proc/meminfo entries by name ("MemTotal", "Active", ...), each in bytes.
     */
    public static Map<String, Long> getMemoryInfo() {
        return AppUtils.readMemInfo();
    }
}
