package apps.arcapps.cleaner.feature.gameboost;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

import apps.arcapps.cleaner.data.database.GameBooster;

import java.util.ArrayList;

/**
 * Loads the stored games of type 2 for the shortcut grid.
 */
class GameboostShortcutLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    final GameboostShortcutActivity activity;

    GameboostShortcutLoaderCallbacks(GameboostShortcutActivity gameboostshortcutactivity) {
        activity = gameboostshortcutactivity;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return new CursorLoader(activity, GameBooster.getTypeUri(2), null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        Cursor cursor;
        ArrayList arraylist;
        cursor = (Cursor) obj;
        arraylist = new ArrayList();
        // A null or empty cursor still gives a list holding only the add entry.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                arraylist.add(GameBooster.fromCursor(cursor));
            }
        }
        // The extra entry always goes last, after the stored games
        arraylist.add(activity.createAddGameItem());
        activity.adapter.setItems(arraylist);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }
}
