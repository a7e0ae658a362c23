/*
 * Binds the game-boost shortcut screen's views into the activity's fields and sends grid taps
 * through ItemClickDelegate. Each Utils lookup throws if its id is missing or has the wrong type,
 * and the error message names the field.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameboostShortcutActivity_ViewBinding implements Unbinder {

    public GameboostShortcutActivity_ViewBinding(final GameboostShortcutActivity target, View source) {
        target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
        target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
        target.mIconThunder = Utils.findRequiredViewAsType(source, R.id.icon_thunder, "field 'mIconThunder'", ImageView.class);
        target.mAvailableSize = Utils.findRequiredViewAsType(source, R.id.available_size, "field 'mAvailableSize'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.speed_bar, "field 'mProgressBar'", ProgressBar.class);
        // The grid is looked up once as a plain View, so the same instance serves both the typed
        // field and the item-click listener. Its description names both uses for the error
        // message.
        View gridView = Utils.findRequiredView(source, R.id.grid_view, "field 'mGridView' and method 'onItemClick'");
        target.mGridView = Utils.castView(gridView, R.id.grid_view, "field 'mGridView'", GridView.class);
        ((AdapterView<?>) gridView).setOnItemClickListener(new ItemClickDelegate(this, target));
    }

    @Override
    public void unbind() {
    }
}
