/*
 * Deletes call log rows whose type matches any type in the manager's selectedTypes. Loader 1
 * queries the shared projection. When it finishes, each row's type is compared with the selection,
 * and matching rows are removed one at a time through deleteCall. deleteCall checks the
 * permissions again for each row.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import apps.arcapps.cleaner.feature.callsms.model.CallAndSmsItem;

class DeleteByTypeCallbacks implements LoaderManager.LoaderCallbacks <Cursor> {
    final CallSmsManager owner;

    DeleteByTypeCallbacks(final CallSmsManager owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFinished(Loader <Cursor> loader, Cursor data) {
        // If no types were set, the loaded rows are ignored and nothing is deleted.
        if (owner.selectedTypes != null) {
            while (data.moveToNext()) {
                long itemCallId = data.getLong(data.getColumnIndex(CallLog.Calls._ID));
                int itemType = data.getInt(data.getColumnIndex(CallLog.Calls.TYPE));
                for (CallAndSmsItem.Type type : owner.selectedTypes) {
                    // ALL matches every row whatever its type; selecting only MISSED removes just
                    // the rows whose TYPE maps to MISSED.
                    if (type == owner.toType(itemType) || type == CallAndSmsItem.Type.ALL) {
                        owner.deleteCall(itemCallId);
                    }
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader <Cursor> loader) {}

    @Override
    public Loader <Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader (owner.context, CallLog.Calls.CONTENT_URI,
                CallSmsManager.projection, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
    }
}
