/*
 * Checks the low memory reminder: with memory use over its threshold its check posts notification
 * 9991, whose tap opens the memory screen, and a reminder shown under half an hour ago is not
 * shown again. setUp makes the shadow ActivityManager report a tenth of total memory as available.
 * Each test calls scheduleReminder and then runs the scheduled check at once through the private
 * static reminderTask field rather than waiting for the timer. tearDown cancels the reminder after
 * every test.
 */
package apps.arcapps.cleaner.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.feature.memory.MemoryInfo;
import apps.arcapps.cleaner.service.LowMemoryReminder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class LowMemoryReminderTest {

    private Application app;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 90 percent of memory in use: over the reminder's 80 percent.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // For example, with 4 GB total, 0.4 GB is reported free and 3.6 GB, 90 percent, in use.
        memoryInfo.availMem = MemoryInfo.getTotalMemory() / 10;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
    }

    @After
    public void tearDown() {
        // Cancels the scheduled reminder so its timer does not run into the next test.
        LowMemoryReminder.cancelReminder();
    }

    /** Runs the check the reminder's timer would run 10 seconds after scheduling. */
    private void runScheduledCheck() throws Exception {
        // The field is static and filled by scheduleReminder, so this must run after scheduling.
        Field task = LowMemoryReminder.class.getDeclaredField("reminderTask");
        task.setAccessible(true);
        ((TimerTask) task.get(null)).run();
    }

    @Test
    public void memoryUseOverThresholdPostsTheMemoryNotification() throws Exception {
        // As the settings switch and the boot receiver start it.
        LowMemoryReminder.scheduleReminder();
        runScheduledCheck();

        // Notification 9991 is the reminder's.
        Notification notification = shadowOf(notificationManager).getNotification(9991);
        assertNotNull(notification);
        // Its button and tap open the memory boost screen through NotificationActionBroadcastReceiver.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The saved intent is sent as a broadcast for the receiver to handle, and idling the
        // looper delivers it.
        app.sendBroadcast(tap);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("apps.arcapps.cleaner.feature.memory.MemoryActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reminderShownLessThanHalfAnHourAgoIsNotRepeated() throws Exception {
        GlobalPreferences.INSTANCE.putLong("pref_key_low_memory_reminder_time",
                System.currentTimeMillis() - 29 * 60 * 1000);
        LowMemoryReminder.scheduleReminder();
        runScheduledCheck();

        assertNull(shadowOf(notificationManager).getNotification(9991));
    }
}
