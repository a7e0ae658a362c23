/*
 * Deletes the call log rows whose ids the shared CallSmsManager holds in selectedIds, using a
 * contacts cursor load only as the trigger. The manager stores the context and ids and then starts
 * loader 3 with this callback. When that load finishes, each id is deleted on its own through the
 * content resolver, but only if both permissions are granted.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

/**
 * Keeps a reference to its manager, so it deletes whatever selectedIds holds at the moment the
 * load completes.
 */
class CallLogDeleteCallbacks implements LoaderManager.LoaderCallbacks <Cursor> {
    final CallSmsManager owner;

    CallLogDeleteCallbacks(final CallSmsManager owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFinished(Loader <Cursor> loader, Cursor data) {
        // The loaded contacts are not used; finishing the load triggers deleting the selected call log entries.
        if (owner.selectedIds != null && owner.selectedIds.length > 0) {
            // If either WRITE_CALL_LOG or READ_CONTACTS is not granted, nothing is deleted and
            // nothing reports it.
            if (ContextCompat.checkSelfPermission(owner.context, Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(owner.context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                for (int i = 0; i < owner.selectedIds.length; i++) {
                    // Each call matches a single row by _ID, so three selected ids make three
                    // separate resolver deletes.
                    owner.context.getContentResolver().delete(CallLog.Calls.CONTENT_URI,
                            CallLog.Calls._ID + "=?", new String[]{owner.selectedIds[i]});
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader <Cursor> loader) {}

    @Override
    public Loader <Cursor> onCreateLoader(int id, Bundle args) {
        // Queries every contact with all columns; the result is ignored.
        return new CursorLoader (owner.context, ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
    }
}
