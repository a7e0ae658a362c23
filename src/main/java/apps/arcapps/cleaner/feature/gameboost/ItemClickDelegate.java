/*
 * Item-click listener that forwards each tap, with its arguments unchanged, to the shortcut
 * screen's onItemClick; it does not keep the binding passed in.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;
import android.widget.AdapterView;

class ItemClickDelegate implements AdapterView.OnItemClickListener {
    final GameboostShortcutActivity activity;

    ItemClickDelegate(GameboostShortcutActivity_ViewBinding shortcutBinding, GameboostShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.onItemClick(adapterView, view, position, id);
    }
}
