package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;
import android.widget.AdapterView;

class ItemClickDelegate implements AdapterView.OnItemClickListener {
    final GameboostShortcutActivity activity;

    /**
     * The binding argument is not kept; only the activity receives the clicks.
     */
    ItemClickDelegate(GameboostShortcutActivity_ViewBinding shortcutBinding, GameboostShortcutActivity shortcutActivity) {
        this.activity = shortcutActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Forwards every argument unchanged to the activity.
        activity.onItemClick(adapterView, view, i, l);
    }
}
