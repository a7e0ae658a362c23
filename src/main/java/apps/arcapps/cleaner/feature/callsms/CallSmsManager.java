/*
 * Single shared object that runs call log loads and deletions through the support LoaderManager,
 * each kind under its own loader id. Callers pass a context and, for deletions, the ids or types.
 * These go into package fields that the callback objects read when their loads finish, so each new
 * request overwrites the last one's state. load starts loaders 0 and 4, deleteByIds starts loader
 * 3 and deleteByTypes starts loader 1. Loaded entries go into the store and are read back through
 * getItems. The remaining helpers turn call log types into enum values and icons, and timestamps
 * into text.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.CallLog;
import android.provider.Telephony;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.callsms.model.CallAndSmsItem;
import apps.arcapps.cleaner.feature.callsms.model.CallLogEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CallSmsManager implements ContactPicker {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CallSmsManager instance = null;

    private static final String[] idTypeColumns = {BaseColumns._ID, Telephony.Sms.TYPE};
    /**
     * Columns for both the load and the delete-by-type queries; each getColumnIndex lookup in
     * those callbacks needs its column listed here.
     */
    static final String[] projection = new String[] {CallLog.Calls._ID, CallLog.Calls.NUMBER,
            CallLog.Calls.DATE, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE};

    /**
     * Holds the per-type lists from the most recent completed call log load.
     */
    TypeItemsHolder store = new TypeItemsHolder();
    ArrayList<CallAndSmsItem.Type> selectedTypes;

    Context context;

    /**
     * Kept as strings because each one is passed directly as a selection argument.
     */
    String[] selectedIds;

    /**
     * Each callback object is built once and bound to this manager, so all of them share its
     * fields.
     */
    private LoaderManager.LoaderCallbacks<Cursor> contactsCallbacks = new ContactsLoaderCallbacks(this);
    private LoaderManager.LoaderCallbacks<Cursor> callLogCallbacks = new CallLogLoaderCallbacks(this);
    private LoaderManager.LoaderCallbacks<Cursor> deleteCallbacks = new CallLogDeleteCallbacks(this);
    private LoaderManager.LoaderCallbacks<Cursor> deleteByTypeCallbacks = new DeleteByTypeCallbacks(this);

    ContactPicker.ContactPickerListener listener;

    private CallSmsManager() {}

    public static CallSmsManager getInstance() {
        // Returns the same instance on every call after the first.
        if (instance == null)
            instance = new CallSmsManager();
        return instance;
    }

    @Override
    public void load(final Context context, final AppCompatActivity activity,
                     final ContactPicker.ContactPickerListener listener, boolean initial) {
        this.context = context;
        this.listener = listener;
        // initLoader reuses a loader that already exists under the id, while restartLoader
        // discards it and queries again, so a refresh picks up rows changed since the last load.
        if (initial) {
            activity.getSupportLoaderManager().initLoader(0, null, callLogCallbacks);
            activity.getSupportLoaderManager().initLoader(4, null, contactsCallbacks);
        } else {
            activity.getSupportLoaderManager().restartLoader(0, null, callLogCallbacks);
            activity.getSupportLoaderManager().restartLoader(4, null, contactsCallbacks);
        }
    }

    public void deleteByIds(Context context, AppCompatActivity activity, String[] ids) {
        this.context = context;
        // Must be set before the loader starts, because the delete callback reads it when the load
        // finishes.
        selectedIds = ids;
        activity.getSupportLoaderManager().initLoader(3, null, deleteCallbacks);
    }

    public void deleteByTypes(Context context, AppCompatActivity activity,
                              ArrayList<CallAndSmsItem.Type> types) {
        this.context = context;
        // Read by the delete-by-type callback when its load completes, so it must be assigned
        // before starting loader 1.
        selectedTypes = types;
        activity.getSupportLoaderManager().initLoader(1, null, deleteByTypeCallbacks);
    }

    /**
     * Deletes one row by id, and does nothing if either permission is missing; the delete-by-type
     * path calls it once per matching row.
     */
    void deleteCall(long callId) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALL_LOG)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            context.getContentResolver().delete(CallLog.Calls.CONTENT_URI,
                    CallLog.Calls._ID + "=?",
                    new String[]{String.valueOf(callId)});
        }
    }

    public ArrayList<CallLogEntry> getItems(CallAndSmsItem.Type type) {
        return store.getTypeItems(type);
    }

    /**
     * Any other code, such as rejected or voicemail calls, yields ALL.
     */
    CallAndSmsItem.Type toType(int callType) {
        switch (callType) {
            case CallLog.Calls.OUTGOING_TYPE:
                return CallAndSmsItem.Type.OUTGOING;
            case CallLog.Calls.INCOMING_TYPE:
                return CallAndSmsItem.Type.INCOMING;
            case CallLog.Calls.MISSED_TYPE:
                return CallAndSmsItem.Type.MISSED;
            default:
                return CallAndSmsItem.Type.ALL;
        }
    }

    String formatTime(Cursor data) {
        // Formats the DATE column (milliseconds since epoch) in the device's default time zone as
        // 24-hour text, for example 14:05.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        return format.format(new Date(data.getLong(data.getColumnIndex(CallLog.Calls.DATE))));
    }

    String formatDate(Cursor data) {
        // Gives a full English month name, an unpadded day and a four-digit year, whatever the
        // device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
        return sdf.format(new Date(data.getLong(data.getColumnIndex(CallLog.Calls.DATE))));
    }

    int iconForType(int type) {
        int typeIcon;
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                typeIcon = R.drawable.ic_call_received;
                break;
            case CallLog.Calls.MISSED_TYPE:
                typeIcon = R.drawable.ic_call_missed;
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                typeIcon = R.drawable.ic_call_made;
                break;
            default:
                // Zero means no icon for call types outside the three handled cases.
                typeIcon = 0;
                break;
        }
        return typeIcon;
    }

    // Every entry goes into the ALL list and also into the list of its own call type.
    final void distribute(CallAndSmsItem.Type type, CallLogEntry item, ArrayList<CallLogEntry> all,
                          ArrayList<CallLogEntry> outgoing, ArrayList<CallLogEntry> incoming,
                          ArrayList<CallLogEntry> missed) {
        // Entries keep the cursor's order, which is newest first under the default sort order.
        all.add(item);
        // For ALL or any SMS type, the item is added to the all list only.
        switch (type) {
            case OUTGOING:
                outgoing.add(item);
                break;
            case INCOMING:
                incoming.add(item);
                break;
            case MISSED:
                missed.add(item);
                break;
        }
    }
}
