/*
 * Binds the views of an APK row to the fields of an ApkItemViewHolder. Clicks on the checkable
 * layout reach the holder's onItemClick through a debounced listener. Every lookup is required, so
 * a layout lacking one of these ids fails here with an exception naming the field, and unbind
 * leaves the fields set.
 */
package apps.arcapps.cleaner.feature.appmanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.view.CheckableRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApkAppAdapter$ApkItemViewHolder_ViewBinding implements Unbinder {
    public ApkAppAdapter$ApkItemViewHolder_ViewBinding(ApkAppAdapter.ApkItemViewHolder target, View source) {
        View view = Utils.findRequiredView(source, R.id.checkableRelativeLayout, "field 'checkableRelativeLayout' and method 'onItemClick'");
        target.checkableRelativeLayout = Utils.castView(view, R.id.checkableRelativeLayout, "field 'checkableRelativeLayout'", CheckableRelativeLayout.class);

        // Registered on the same view that was cast to the checkable layout above.
        view.setOnClickListener(new ApkItemClickListener(this, target));
        target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.imgAppIcon, "field 'imgAppIcon'", ImageView.class);
        target.txtAppInstalled = Utils.findRequiredViewAsType(source, R.id.txtAppInstalled, "field 'txtAppInstalled'", TextView.class);
        target.txtAppName = Utils.findRequiredViewAsType(source, R.id.txtAppName, "field 'txtAppName'", TextView.class);
        target.txtAppSize = Utils.findRequiredViewAsType(source, R.id.txtAppSize, "field 'txtAppSize'", TextView.class);
        target.txtAppVersion = Utils.findRequiredViewAsType(source, R.id.txtAppVersion, "field 'txtAppVersion'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
