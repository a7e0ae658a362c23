/*
 * Binding for one edit-list row: the constructor finds the app icon and the app name in the row
 * view and stores them in the holder's icon and name fields; unbind does nothing.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class GameboostEditAdapter$Holder_ViewBinding implements Unbinder {
    public GameboostEditAdapter$Holder_ViewBinding(final GameboostEditAdapter.Holder holder, final View view) {
        holder.icon = Utils.findRequiredViewAsType(view, R.id.imgAppIcon, "field 'icon'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, R.id.txtAppName, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
