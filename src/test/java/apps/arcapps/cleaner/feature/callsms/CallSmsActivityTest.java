/*
 * Robolectric tests for the call and SMS cleaner. They swap the call log, SMS and contacts
 * authorities for an in-memory SQLite provider and seed four calls and two messages. Then they
 * drive the type list, its detail screens, the delete button and the completion screen through
 * clicks. Permissions are granted on the application shadow, either before the screen is built or
 * later through onRequestPermissionsResult. Background loads and deletes are polled with await,
 * and results are checked by counting provider rows directly, so the SMS table shows whether
 * deleting stayed inside the call log.
 */
package apps.arcapps.cleaner.feature.callsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.callsms.model.CallAndSmsItem;
import apps.arcapps.cleaner.feature.history.HistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CallSmsActivityTest {

    /**
     * The four permissions are granted together; the permission-request test also checks that the
     * screen asks for exactly this many.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE};

    private Application app;
    /**
     * Holds the provider instances so tests can count rows without going through the screens; the
     * contacts provider is registered but not kept.
     */
    private Rows calls;
    private Rows sms;

    /** Stands in for the system's call log, SMS and contacts providers: one SQLite table each. */
    public static class Rows extends ContentProvider {
        /**
         * Created in onCreate with one table, t, whose columns cover what the call log, SMS and
         * contacts rows use, so one class serves all three authorities and leaves unused columns
         * null.
         */
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            // A null path gives an in-memory database, so each registered provider, in each test,
            // starts with its own empty table.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE t (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, name TEXT,"
                    + " type INTEGER, address TEXT, body TEXT, data1 TEXT, photo_thumb_uri TEXT)");
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args,
                String sortOrder) {
            // The URI is ignored: every query reads table t with the caller's projection,
            // selection, arguments and sort order passed straight through.
            return db.query("t", projection, selection, args, null, null, sortOrder);
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the given URI; if the insert fails, the appended id is -1.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("t", null, values)));
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return db.delete("t", selection, args);
        }

        /**
         * Updates change nothing and report zero rows.
         */
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }

        @Override public String getType(Uri uri) {
            return null;
        }

        /**
         * Counts the rows of t that match a raw SQL selection, where null counts every row; the
         * tests use it to see what a delete removed.
         */
        int count(String selection) {
            return (int) android.database.DatabaseUtils.queryNumEntries(db, "t", selection);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers a fresh Rows under the authority and runs its onCreate, so calls and sms are
        // separate databases.
        calls = Robolectric.setupContentProvider(Rows.class, CallLog.AUTHORITY);
        sms = Robolectric.setupContentProvider(Rows.class, Telephony.Sms.CONTENT_URI.getAuthority());
        Robolectric.setupContentProvider(Rows.class, ContactsContract.AUTHORITY);
        // Two incoming calls from one number, one outgoing and one missed give the totals 4, 1, 2
        // and 1 that the first test expects for all, outgoing, incoming and missed.
        call("555-0101", CallLog.Calls.INCOMING_TYPE, 1614866700000L);
        call("555-0101", CallLog.Calls.INCOMING_TYPE, 1614870300000L);
        call("555-0202", CallLog.Calls.OUTGOING_TYPE, 1614953100000L);
        call("555-0303", CallLog.Calls.MISSED_TYPE, 1615039500000L);
        // One received and one sent message from a number that also has calls; the first test
        // checks both survive deleting the incoming calls.
        for (int type : new int[] {Telephony.Sms.MESSAGE_TYPE_INBOX, Telephony.Sms.MESSAGE_TYPE_SENT}) {
            ContentValues v = new ContentValues();
            v.put(Telephony.Sms.ADDRESS, "555-0101");
            v.put(Telephony.Sms.BODY, "hello");
            v.put(Telephony.Sms.TYPE, type);
            app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, v);
        }
    }

    /**
     * The resolver routes CallLog.Calls.CONTENT_URI by its authority to the calls provider
     * registered in setUp.
     */
    private void call(String number, int type, long date) {
        ContentValues v = new ContentValues();
        v.put(CallLog.Calls.NUMBER, number);
        v.put(CallLog.Calls.TYPE, type);
        v.put(CallLog.Calls.DATE, date);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, v);
    }

    /** Background loads run on real threads; their results arrive through the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, 10 ms apart (about 3 s), idling the main looper after each sleep
        // so posted results are delivered; the closing assertTrue fails the test if the condition
        // never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView.ViewHolder row(CallSmsActivity activity, int position) {
        // Idling first lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.rv_call_log_types))
                .findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsCallsPerTypeThenDeletesTheIncomingOnesAndShowsTheResult() throws Exception {
        // Granted before the activity is built, so no permission request interrupts the flow.
        shadowOf(app).grantPermissions(PERMISSIONS);
        CallSmsActivity activity = Robolectric.buildActivity(CallSmsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Rows 1..4 are all/outgoing/incoming/missed; each opens its list with the type's total.
        String[] totals = {"Total: 4", "Total: 1", "Total: 2", "Total: 1"};
        // Row 0 is not a call type, so positions start at 1 and totals[position - 1] maps position
        // 1 to "Total: 4" and position 3 (incoming) to "Total: 2".
        for (int position = 1; position <= 4; position++) {
            row(activity, position).itemView.performClick();
            Intent intent = shadow.getNextStartedActivity();
            // Each detail screen is built from the intent the row click started, so the type it
            // counts comes from that intent.
            CallDetailActivity detail = Robolectric.buildActivity(CallDetailActivity.class, intent)
                    .setup().get();
            TextView total = detail.findViewById(R.id.fileCount);
            String expected = totals[position - 1];
            await(() -> expected.equals(total.getText().toString()));
        }

        // Ticks the incoming row's switch and presses the trigger; the calls table should drop
        // from 4 to 2 rows, with no incoming row left and both messages kept.
        row(activity, 3).itemView.findViewById(R.id.sb_ic_item_selected).performClick();
        activity.findViewById(R.id.btn_trigger).performClick();
        await(() -> calls.count(null) == 2);
        assertEquals(0, calls.count("type = " + CallLog.Calls.INCOMING_TYPE));
        assertEquals(2, sms.count(null));

        // Moves the main looper's clock forward 700 ms so the delayed start of the completion
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(CallAndSmsCompletedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Turned, the screen keeps one animation and one set of suggestions.
        CallAndSmsCompletedActivity done = Robolectric.buildActivity(
                CallAndSmsCompletedActivity.class, next).setup().recreate().get();
        // After recreate there are still exactly two fragments, the animation and the suggestions,
        // not a second copy of each.
        assertEquals(2, done.getSupportFragmentManager().getFragments().size());
        assertEquals(app.getString(R.string.call_sms_completed),
                ((TextView) done.findViewById(R.id.completed)).getText().toString());

        // Once the animation ends, the screen's suggestions follow, history clean first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        RecyclerView suggestions = done.findViewById(R.id.suggestions_list);
        View history = suggestions.getChildAt(0);
        assertEquals(app.getString(R.string.feature_suggestions_title_history_clean),
                ((TextView) history.findViewById(R.id.suggestion_title)).getText().toString());
        // Tapping the history-clean card must start HistoryActivity.
        history.performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailScreenWithoutPermissionsFinishesWithoutLoadingTheCallLog() {
        // No permissions are granted in this test, although the intent names a call type.
        Intent intent = new Intent(app, CallDetailActivity.class)
                .putExtra("apps.arcapaps.cleaner.feature.callsms.CALL_TYPE", CallAndSmsItem.Type.ALL);
        CallDetailActivity detail = Robolectric.buildActivity(CallDetailActivity.class, intent).setup().get();
        assertTrue(detail.isFinishing());
        // No loader with id 0 exists, so the call log query was never started before the screen
        // finished.
        assertNull(LoaderManager.getInstance(detail).getLoader(0));
    }

    @Test
    public void deleteAsksForPermissionsFirstAndResumesWhenGranted() throws Exception {
        // Built without permissions, so the delete press below has to request them first.
        CallSmsActivity activity = Robolectric.buildActivity(CallSmsActivity.class).setup().get();
        row(activity, 3).itemView.findViewById(R.id.sb_ic_item_selected).performClick();
        activity.findViewById(R.id.btn_trigger).performClick();

        // The request uses code 853 and covers all four permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(853, request.requestCode);
        assertEquals(PERMISSIONS.length, request.requestedPermissions.length);
        // While the request is pending, nothing is deleted and the calls table still holds 4 rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, calls.count(null));

        shadowOf(app).grantPermissions(PERMISSIONS);
        int[] granted = new int[PERMISSIONS.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Sending the grant result with the same request code resumes the deferred delete; the
        // count falling to 2 shows the incoming calls were removed only after approval.
        activity.onRequestPermissionsResult(853, request.requestedPermissions, granted);
        await(() -> calls.count(null) == 2);
    }
}
