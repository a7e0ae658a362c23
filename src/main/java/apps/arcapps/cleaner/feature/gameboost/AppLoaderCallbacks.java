/*
 * Builds a CursorLoader over the game-booster rows of type 2. Each finished load rebuilds the
 * whole grid list: one AppInfo per row, then the add entry, then a refresh of the screen's center
 * titles.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

import apps.arcapps.cleaner.data.database.GameBooster;
import apps.arcapps.cleaner.feature.appmanager.AppInfo;

import java.util.ArrayList;

/**
 * Loads the stored games (type 2) into the game-boost grid, the add entry last.
 */
class AppLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    final GameboostActivity activity;

    AppLoaderCallbacks(GameboostActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(activity, GameBooster.getTypeUri(2), null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        ArrayList<AppInfo> games = new ArrayList<AppInfo>();
        // An empty or null cursor still yields a list holding just the add entry, which always
        // comes last.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                games.add(GameBooster.fromCursor(cursor));
            }
        }
        games.add(GameboostActivity.createTargetApp(activity));
        activity.adapter.setItems(games);
        GameboostActivity.updateCenterTitles(activity);
    }

    /**
     * Nothing is cleared on reset, so the adapter keeps the last list it was given.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
