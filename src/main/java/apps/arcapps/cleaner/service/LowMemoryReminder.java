/*
 * Runs a repeating background check that posts a memory notification when free memory is a fifth
 * of the total or less, at most once every half hour. A single static TimerTask is shared, so
 * scheduling cancels and replaces any earlier task.
 */
package apps.arcapps.cleaner.service;

import android.content.res.Resources;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.feature.memory.MemoryInfo;
import apps.arcapps.cleaner.feature.popup.PopupDialogs;
import apps.arcapps.cleaner.localization.LocaleHelper;

import java.util.Random;
import java.util.TimerTask;

public class LowMemoryReminder {

    private static TimerTask reminderTask;

    public static void scheduleReminder() {
        cancelReminder();
        reminderTask = new LowMemoryTask();
        // The first check runs after 10 seconds, then every 30 minutes after that.
        AppExecutor.getTimer().schedule(reminderTask, 10 * 1000, 30 * 60 * 1000);
    }

    public static void cancelReminder() {
        if (reminderTask != null) {
            reminderTask.cancel();
            reminderTask = null;
        }
    }

    private static class LowMemoryTask extends TimerTask {
        @Override
        public void run() {
            float memoryRatio = (float) MemoryInfo.getAvailableMemory(App.getInstance()) / MemoryInfo.getTotalMemory();
            boolean lowMemory = memoryRatio <= 0.2f;
            final long lastTime = GlobalPreferences.INSTANCE.getLong(
                    "pref_key_low_memory_reminder_time", 0);
            // The last-shown time is kept in preferences, so the 30-minute gap holds across
            // restarts; the default 0 lets the first low reading show at once.
            boolean showReminder = lastTime + 30 * 60 * 1000 <= System.currentTimeMillis();
            if (lowMemory && showReminder) {
                Resources resources = App.getInstance().getResources();
                LocaleHelper.setLocale(resources, LocaleHelper.detectSystemLanguage().getLocale());

                long total = MemoryInfo.getTotalMemory();
                // Percent used: 4000 total with 600 available gives 3400/4000*100 = 85, and the
                // ratio 0.15 counted as low. A value outside 0 to 100 is replaced by a random 70
                // to 79.
                int percent = (int) ((total - MemoryInfo.getAvailableMemory(App.getInstance())) / (float) total * 100);
                if (percent > 100 || percent < 0) {
                    percent = new Random().nextInt(10) + 70;
                }
                PopupDialogs.showMemoryNotification(App.getInstance(), percent);
                GlobalPreferences.INSTANCE.putLong("pref_key_low_memory_reminder_time",
                        System.currentTimeMillis());
            }
        }
    }
}
