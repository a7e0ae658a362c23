/*
 * Starts NotificationWidgetService as the system would, with the intent from createServiceIntent,
 * then checks that it runs in the foreground under notification 888888 with the ongoing flag set.
 * It then sends the boost shortcut's broadcast and, after idling the main looper so the broadcast
 * is delivered, expects MemoryActivity to be the next activity started.
 */
package apps.arcapps.cleaner.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import apps.arcapps.cleaner.feature.memory.MemoryActivity;
import apps.arcapps.cleaner.service.NotificationWidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationWidgetServiceTest {

    @Test
    public void startedWidgetServicePostsItsOngoingNotificationAndBoostOpensTheBoostScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // create then startCommand with flags 0 and start id 1 makes the service post its
        // foreground notification.
        NotificationWidgetService service = Robolectric.buildService(NotificationWidgetService.class,
                NotificationWidgetService.createServiceIntent(app)).create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(888888, shadowOf(service).getLastForegroundNotificationId());
        // FLAG_ONGOING_EVENT marks a notification that the user cannot swipe away.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // What the widget's boost shortcut broadcasts.
        app.sendBroadcast(new Intent("apps.arcapaps.cleaner.service.memory.boost"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MemoryActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
