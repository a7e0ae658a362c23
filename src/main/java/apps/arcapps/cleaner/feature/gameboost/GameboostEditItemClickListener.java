package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes list item clicks straight to the edit activity.
 */
class GameboostEditItemClickListener implements AdapterView.OnItemClickListener {

    final GameboostEditActivity activity;

    GameboostEditItemClickListener(GameboostEditActivity_ViewBinding gameboosteditactivity_viewbinding, GameboostEditActivity gameboosteditactivity) {
        activity = gameboosteditactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position and id reach the activity unchanged.
        activity.onItemClick(adapterview, view, i, l);
    }
}
