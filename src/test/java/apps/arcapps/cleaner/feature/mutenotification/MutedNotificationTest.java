/*
 * Robolectric tests of quiet mode from start to finish. On AppNotificationActivity only Chat is
 * muted and quiet mode is switched on. Notifications are then handed straight to
 * CleanerNotificationListenerService, which cancels the muted, non-ongoing ones and keeps them in
 * MutedNotificationRegistry. A summary notification is shown while notifications are held, and its
 * button opens MutedNotificationHolderActivity. setUp clears five singletons by reflection and
 * fills a fresh app table, so no state carries over between tests. The main looper is moved
 * forward by hand after each post or click.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.Waiting;
import apps.arcapps.cleaner.data.database.AppDatabase;
import apps.arcapps.cleaner.data.repo.AppGroup;
import apps.arcapps.cleaner.data.repo.AppItem;
import apps.arcapps.cleaner.service.CleanerNotificationListenerService;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/**
 * Quiet mode over two apps in the app table, Chat and Game: Chat is muted on the quiet
 * notification screen, notifications are posted to the listener service, and the muted ones are
 * seen on the holder screen that the summary notification opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MutedNotificationTest {
    /**
     * The summary is looked up under this notification id; whether it is present shows whether the
     * app is showing the summary.
     */
    private static final int SUMMARY_ID = 995115;

    private Application context;
    private CleanerNotificationListenerService service;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Each named class keeps a static field called "instance". All of them are nulled before
        // getInstance is called below, so the database, the repository, the mute settings and the
        // registry are rebuilt for this test.
        for (String name : new String[]{"apps.arcapps.cleaner.data.database.CleanupDatabaseHelper",
                "apps.arcapps.cleaner.data.database.AppDatabase", "apps.arcapps.cleaner.data.repo.AppRepository",
                MuteNotificationSettings.class.getName(), MutedNotificationRegistry.class.getName()}) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            // The field is static, so the target object passed here is null.
            field.set(null, null);
        }
        // Picasso's provider is registered under this authority, which gives Picasso its
        // application context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cylerex.cleaner.com.squareup.picasso");
        AppDatabase.getInstance(context).insertApp(new AppItem.Builder("com.example.chat", "Chat", AppGroup.USER).build());
        // Only these two apps are in the table, which is why the quiet screen is expected to show
        // exactly two rows.
        AppDatabase.getInstance(context).insertApp(new AppItem.Builder("com.example.game", "Game", AppGroup.USER).build());
        // The user has given the app notification access.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, CleanerNotificationListenerService.class).flattenToString());
        // The service is created only after the listener access setting is written, so it starts
        // with access already granted.
        service = Robolectric.setupService(CleanerNotificationListenerService.class);
    }

    @Test
    public void mutedAppsNotificationIsCancelledAndHeldUntilClearAll() throws Exception {
        muteOnlyChat();

        StatusBarNotification chat = post("com.example.chat", 1, "Lunch?", "Noon at the usual place", false);
        // Chat's call is ongoing, so it is expected to stay active even though Chat is muted.
        StatusBarNotification chatCall = post("com.example.chat", 2, "Call", "Ongoing call", true);
        StatusBarNotification game = post("com.example.game", 3, "Energy full", "Come back and play", false);
        idle();
        // Only the muted, non-ongoing Chat notification was cancelled; the ongoing call and the
        // unmuted Game notification stay active, in the order they were posted.
        assertEquals(Arrays.asList(chatCall, game), Arrays.asList(service.getActiveNotifications()));
        assertNotNull(shadowOf(notificationManager()).getNotification(SUMMARY_ID));

        MutedNotificationHolderActivity holder = openHolderFromSummary();
        assertEquals(1, holder.adapter.getNotificationCount());
        // Child 0 is the day label, so the first notification is child 1.
        View row = holder.recyclerView.getChildAt(1);
        assertEquals("Lunch?", ((TextView) row.findViewById(R.id.muted_notification_title)).getText().toString());
        assertEquals("Noon at the usual place", ((TextView) row.findViewById(R.id.muted_notification_text)).getText().toString());

        holder.findViewById(R.id.notificationHeaderClearAllText).performClick();
        Waiting.until(() -> holder.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, holder.emptyView.getVisibility());
        // Clear all empties both the registry and the adapter and removes the summary.
        assertTrue(MutedNotificationRegistry.getInstance().getNotifications().isEmpty());
        assertNull(shadowOf(notificationManager()).getNotification(SUMMARY_ID));
    }

    @Test
    public void swipingRemovesOneNotificationAndTheLastOneCancelsTheSummary() throws Exception {
        muteOnlyChat();
        post("com.example.chat", 1, "First", "one", false);
        post("com.example.chat", 2, "Second", "two", false);
        idle();
        MutedNotificationHolderActivity holder = openHolderFromSummary();
        // The callback is built on the holder and called directly, with no ItemTouchHelper gesture
        // involved.
        MutedNotificationSwipeCallback swipe = new MutedNotificationSwipeCallback(holder);

        // Rows: the "Today" label, Second (newest first), First.
        swipe.onSwiped(holder.recyclerView.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        idle();
        // The day label stays while a notification remains, so First moves up to position 1.
        assertEquals(1, holder.adapter.getNotificationCount());
        assertEquals("First", holder.adapter.getNotification(1).getTitle());
        assertNotNull(shadowOf(notificationManager()).getNotification(SUMMARY_ID));

        swipe.onSwiped(holder.recyclerView.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        idle();
        // Once the last notification is gone the day label is removed too, which leaves no items
        // at all.
        assertEquals(0, holder.adapter.getItemCount());
        assertNull(shadowOf(notificationManager()).getNotification(SUMMARY_ID));
    }

    @Test
    public void aNotificationOlderThanTheShownOnesIsListedBelowThemUnderItsDay() throws Exception {
        muteOnlyChat();
        post("com.example.chat", 2, "Today", "now", false);
        idle();
        MutedNotificationHolderActivity holder = openHolderFromSummary();
        // It is posted after the holder is open, with a postTime one day (86,400,000 ms) earlier,
        // so the open list must take it in below the existing rows.
        post("com.example.chat", 1, "Yesterday", "then", false, System.currentTimeMillis() - 86400000L);
        idle();
        // Rows: the "Today" label, Today, the "Yesterday" label, Yesterday.
        assertEquals(4, holder.adapter.getItemCount());
        assertEquals("Yesterday", holder.adapter.getNotification(3).getTitle());
    }

    @Test
    public void twoMutedAppsPostingTheSameIdAreBothHeld() throws Exception {
        muteOnlyChat();
        // Game is muted as well here, beside Chat.
        MuteNotificationSettings.getInstance().mute("com.example.game");
        post("com.example.chat", 7, "Lunch?", "Noon", false);
        // Both packages use id 7; holding both shows that a held notification is not identified by
        // its id alone.
        post("com.example.game", 7, "Energy full", "Come back and play", false);
        idle();
        // Both notifications were cancelled from the active list.
        assertEquals(0, service.getActiveNotifications().length);
        assertEquals(2, openHolderFromSummary().adapter.getNotificationCount());
    }

    /**
     * On the quiet notification screen: both apps start muted, Game is tapped to unmute it, quiet
     * mode is switched on, and the screen is left.
     */
    private void muteOnlyChat() throws Exception {
        ActivityController<AppNotificationActivity> controller = Robolectric.buildActivity(AppNotificationActivity.class).setup();
        AppNotificationActivity activity = controller.get();
        RecyclerView apps = activity.findViewById(R.id.app_notification_list);
        // The two app rows appear only after the screen has loaded the table.
        Waiting.until(() -> apps.getChildCount() == 2);
        View gameRow = apps.getChildAt(1);
        assertEquals("Game", ((TextView) gameRow.findViewById(R.id.muted_notification_option_app_name)).getText().toString());
        // The tap on the row's click layer switches Game from muted to unmuted.
        gameRow.findViewById(R.id.relative_layout_item_click_layer).performClick();
        activity.findViewById(R.id.quiet_notification_switch).performClick();
        // Leaving the screen runs the rest of its lifecycle; the settings are checked only after
        // this.
        controller.pause().stop().destroy();
        assertTrue(MuteNotificationSettings.getInstance().isQuietEnabled());
        assertEquals(Arrays.asList("com.example.chat"), MuteNotificationSettings.getInstance().getMutedPackages());
    }

    private StatusBarNotification post(String packageName, int id, String title, String text, boolean ongoing) {
        // postTime is now + id, so a higher id counts as newer: Second (id 2) is 1 ms newer than
        // First (id 1) and is listed above it.
        return post(packageName, id, title, text, ongoing, System.currentTimeMillis() + id);
    }

    private StatusBarNotification post(String packageName, int id, String title, String text, boolean ongoing, long postTime) {
        Notification notification = new Notification.Builder(context, "channel")
                .setSmallIcon(R.mipmap.ic_notification_small)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(ongoing)
                .build();
        // The uid is 10000 + id, the tag and override group key are null, and both package
        // arguments are the app's package.
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, id, null, 10000 + id, 0,
                notification, Process.myUserHandle(), null, postTime);
        ShadowNotificationListenerService shadow = shadowOf(service);
        // The notification is added to the shadow's active list before onNotificationPosted, so
        // getActiveNotifications includes it and a cancel by the service can remove it.
        shadow.addActiveNotification(sbn);
        service.onNotificationPosted(sbn);
        return sbn;
    }

    /**
     * Taps the summary notification's button: its broadcast goes to NotificationActionBroadcastReceiver,
     * which starts the holder screen.
     */
    private MutedNotificationHolderActivity openHolderFromSummary() {
        Notification summary = shadowOf(notificationManager()).getNotification(SUMMARY_ID);
        // The summary's RemoteViews are inflated into a throwaway parent, and the clear button is
        // clicked so its pending intent is sent.
        summary.contentView.apply(context, new FrameLayout(context)).findViewById(R.id.muted_notification_clear).performClick();
        // Idling delivers the broadcast, and the receiver then starts the holder through the
        // application context.
        idle();
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(MutedNotificationHolderActivity.class.getName(), started.getComponent().getClassName());
        MutedNotificationHolderActivity holder = Robolectric.buildActivity(MutedNotificationHolderActivity.class, started).setup().get();
        // A second idle lets the holder load the registry and bind its rows before the caller
        // reads them.
        idle();
        return holder;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void idle() {
        // 500 ms of main-looper time covers the posts, broadcasts and list updates in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
