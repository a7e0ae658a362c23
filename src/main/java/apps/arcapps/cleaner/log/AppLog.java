/*
 * Wraps android.util.Log with printf-style formatting. debug and info write only while
 * debugEnabled is true, whereas error always writes.
 */
package apps.arcapps.cleaner.log;

import android.util.Log;

public class AppLog {

    private static boolean debugEnabled = false;

    public static void debug(String TAG, String message, Object... args) {
        if (debugEnabled) {
            // If formatting fails, as with debug(TAG, "%d items", "x"), the raw message is logged
            // as a warning together with the exception. With no args the message is logged
            // unformatted, so a literal % in it needs no escaping.
            if (args != null && args.length > 0) {
                try {
                    Log.d(TAG, String.format(message, args));
                } catch (Exception e) {
                    Log.w(TAG, message, e);
                }
            } else {
                Log.d(TAG, message);
            }
        }
    }

    public static void error(String TAG, String message, Object... args) {
        if (args != null && args.length > 0) {
            try {
                Log.e(TAG, String.format(message, args));
            } catch (Exception e) {
                Log.w(TAG, message, e);
            }
        } else {
            Log.e(TAG, message);
        }
    }

    public static void info(String TAG, String message, Object... args) {
        if (debugEnabled) {
            if (args != null && args.length > 0) {
                try {
                    Log.i(TAG, String.format(message, args));
                } catch (Exception e) {
                    Log.w(TAG, message, e);
                }
            } else {
                Log.i(TAG, message);
            }
        }
    }

}
