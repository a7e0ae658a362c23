package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;
import android.widget.AdapterView;

import apps.arcapps.cleaner.feature.appmanager.AppInfo;

/**
 * A tap on a game boosts it and then starts it; the add entry opens the list to pick games from.
 */
class GameGridItemClickListener implements AdapterView.OnItemClickListener {

    final GameboostActivity activity;

    GameGridItemClickListener(GameboostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The footer's cells come after the games; while a boost runs no other game is taken.
        if (activity.started || position >= activity.adapter.getCount()) {
            return;
        }
        AppInfo appInfo = activity.adapter.getItem(position);
        // Only the add entry is built selected.
        if (appInfo.selected) {
            GameboostEditActivity.start(activity);
            return;
        }
        // Set before the animation starts, so taps during the boost are rejected by the check
        // above.
        activity.started = true;
        // The boost listeners read this later to name and launch the game.
        activity.targetApp = appInfo;
        activity.startBoostAnimation();
    }
}
