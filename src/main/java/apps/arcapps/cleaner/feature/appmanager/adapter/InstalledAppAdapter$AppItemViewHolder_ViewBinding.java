/*
 * Binds the checkable layout, icon, name and size views of an installed-app row to an
 * AppItemViewHolder. Clicks on the checkable layout reach its onItemClick through a debounced
 * listener. Every lookup is required, so a missing id throws here naming the field; unbind clears
 * nothing.
 */
package apps.arcapps.cleaner.feature.appmanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.view.CheckableRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InstalledAppAdapter$AppItemViewHolder_ViewBinding implements Unbinder {
    public InstalledAppAdapter$AppItemViewHolder_ViewBinding(InstalledAppAdapter.AppItemViewHolder target, View source) {
        View view = Utils.findRequiredView(source, R.id.checkableRelativeLayout, "field 'checkableRelativeLayout' and method 'onItemClick'");
        target.checkableRelativeLayout = Utils.castView(view, R.id.checkableRelativeLayout, "field 'checkableRelativeLayout'", CheckableRelativeLayout.class);

        view.setOnClickListener(new AppItemClickListener(this, target));
        target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.imgAppIcon, "field 'imgAppIcon'", ImageView.class);
        target.txtAppName = Utils.findRequiredViewAsType(source, R.id.txtAppName, "field 'txtAppName'", TextView.class);
        target.txtAppSize = Utils.findRequiredViewAsType(source, R.id.txtAppSize, "field 'txtAppSize'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
