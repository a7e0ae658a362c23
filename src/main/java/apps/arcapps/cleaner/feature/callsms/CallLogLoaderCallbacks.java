/*
 * Reads the whole call log into lists grouped by call type and hands them to the manager's store.
 * Loader 0 queries the shared projection in default sort order. When it finishes, each row becomes
 * a CallLogEntry with a formatted date, time and icon. distribute puts it into the ALL list and
 * its own type's list. The map of lists is stored, and then the listener is told the call log is
 * loaded.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import apps.arcapps.cleaner.feature.callsms.model.CallAndSmsItem;
import apps.arcapps.cleaner.feature.callsms.model.CallLogEntry;

import java.util.ArrayList;
import java.util.HashMap;

class CallLogLoaderCallbacks implements LoaderManager.LoaderCallbacks <Cursor> {
    final CallSmsManager owner;

    CallLogLoaderCallbacks(final CallSmsManager owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFinished(Loader <Cursor> loader, Cursor data) {
        ArrayList <CallLogEntry> all = new ArrayList <>();
        ArrayList <CallLogEntry> outgoing = new ArrayList <>();
        ArrayList <CallLogEntry> incoming = new ArrayList <>();
        ArrayList <CallLogEntry> missed = new ArrayList <>();

        while (data.moveToNext()) {
            // TYPE is read as text and parsed; types other than outgoing, incoming and missed map
            // to ALL, so those rows land only in the ALL list.
            CallAndSmsItem.Type type = owner.toType(Integer.valueOf(
                    data.getString(data.getColumnIndex(CallLog.Calls.TYPE))));
            String formattedDate = owner.formatDate(data);
            String formattedTime = owner.formatTime(data);
            String name = data.getString(data.getColumnIndex(CallLog.Calls.CACHED_NAME));
            // A row with no cached name is shown as "---".
            if (name == null) name = "---";
            String phoneNumber = data.getString(data.getColumnIndex(CallLog.Calls.NUMBER));
            CallLogEntry callLogEntry = new CallLogEntry(
                    data.getLong(data.getColumnIndex(CallLog.Calls._ID)),
                    name,
                    phoneNumber,
                    formattedDate,
                    owner.iconForType(Integer.valueOf(data.getString(
                            data.getColumnIndex(CallLog.Calls.TYPE)))),
                    formattedTime);
            owner.distribute(type, callLogEntry, all, outgoing, incoming, missed);
        }

        // Only four type keys are filled, so SMS types have no entry in the map this load
        // produces.
        HashMap <CallAndSmsItem.Type, ArrayList <CallLogEntry>> map = new HashMap <>(7);
        map.put(CallAndSmsItem.Type.ALL, all);
        map.put(CallAndSmsItem.Type.OUTGOING, outgoing);
        map.put(CallAndSmsItem.Type.INCOMING, incoming);
        map.put(CallAndSmsItem.Type.MISSED, missed);
        owner.store.setTypeItems(map);
        // The listener is optional; the store is updated whether or not one is set.
        if (owner.listener != null)
            owner.listener.onCallLogLoaded();
    }

    @Override
    public void onLoaderReset(Loader <Cursor> loader) {}

    @Override
    public Loader <Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader (owner.context, CallLog.Calls.CONTENT_URI, CallSmsManager.projection,
                null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
    }
}
