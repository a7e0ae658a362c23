/*
 * Fills the shortcut screen's adapter from a CursorLoader over GameBooster.getTypeUri(2). Each row
 * becomes an item through GameBooster.fromCursor, the activity's add-game item is appended, and
 * the whole list goes to the adapter.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

import apps.arcapps.cleaner.data.database.GameBooster;

import java.util.ArrayList;

class GameboostShortcutLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    final GameboostShortcutActivity activity;

    GameboostShortcutLoaderCallbacks(GameboostShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(activity, GameBooster.getTypeUri(2), null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor;
        ArrayList games;
        cursor = (Cursor) data;
        games = new ArrayList();
        // A null or empty cursor still gives a list holding only the add-game item, so setItems
        // always receives at least one entry.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                games.add(GameBooster.fromCursor(cursor));
            }
        }
        // The extra entry always goes last, after the stored games
        games.add(activity.createAddGameItem());
        activity.adapter.setItems(games);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }
}
