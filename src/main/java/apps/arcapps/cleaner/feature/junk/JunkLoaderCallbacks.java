/*
 * Loads the whitelist rows from RunningApp's content URI through a CursorLoader and rebuilds the
 * activity's runningProcesses list each time a cursor arrives. onCreateLoader asks for all columns
 * with no selection or sort order; onLoadFinished starts from a fresh list, so a null or empty
 * cursor leaves it empty.
 */
package apps.arcapps.cleaner.feature.junk;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

import java.util.ArrayList;

import apps.arcapps.cleaner.data.database.RunningApp;

class JunkLoaderCallbacks implements LoaderManager.LoaderCallbacks {

	final JunkActivity activity;

	JunkLoaderCallbacks(final JunkActivity activity) {
		this.activity = activity;
	}

	@Override
	public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
		return new CursorLoader(this.activity.getApplicationContext(), RunningApp.getWhitelistUri(), null, null, null, null);
	}

	@Override
	public void onLoadFinished(final Loader loader, final Object data) {
		final Cursor cursor = (Cursor) data;
		// Replaces, not appends to, the previous list, so redelivery never duplicates entries.
		this.activity.runningProcesses = new ArrayList<>();

		if (cursor != null && cursor.getCount() > 0) {
			// Reads every row from the first, also from a cursor delivered again; each row
			// becomes one RunningApp.
			cursor.moveToPosition(-1);
			while (cursor.moveToNext()) {
				this.activity.runningProcesses.add(RunningApp.fromCursor(cursor));
			}
		}
	}

	/**
	 * The list built earlier stays as it is on reset.
	 */
	@Override
	public void onLoaderReset(final Loader loader) {
	}

}
