/*
 * Item click listener that passes each click, with its adapter view, row view, position and id,
 * straight to the edit activity's onItemClick.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;
import android.widget.AdapterView;

class GameboostEditItemClickListener implements AdapterView.OnItemClickListener {

    final GameboostEditActivity activity;

    GameboostEditItemClickListener(GameboostEditActivity_ViewBinding binding, GameboostEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.onItemClick(adapterView, view, position, id);
    }
}
