/*
 * Loads the game boost table for the edit screen through a CursorLoader and fills the list adapter
 * with it. onLoadFinished builds one item per row with GameBooster.fromCursor, hands the list to
 * GameboostEditAdapter.setItems, then calls syncCheckedItems on the activity.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

import apps.arcapps.cleaner.data.database.GameBooster;

import java.util.ArrayList;

class GameboostEditLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    final GameboostEditActivity activity;

    GameboostEditLoaderCallbacks(GameboostEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The query returns all columns and sorts rows where gameboost_on exceeds 1 first, because
        // that comparison is 1 or 0 and desc puts 1 first, then sorts by app name.
        return new CursorLoader(activity, GameBooster.contentUri, null, null, null, "gameboost_on > 1 desc,app_name");
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        // A null or empty cursor leaves the adapter untouched and skips the sync.
        if (cursor != null && cursor.getCount() > 0) {
            ArrayList games = new ArrayList();
            do {
                if (!cursor.moveToNext()) {
                    ((GameboostEditAdapter) activity.mListView.getAdapter()).setItems(games);
                    GameboostEditActivity.syncCheckedItems(activity);
                    return;
                }
                games.add(GameBooster.fromCursor(cursor));
            } while (true);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }
}
