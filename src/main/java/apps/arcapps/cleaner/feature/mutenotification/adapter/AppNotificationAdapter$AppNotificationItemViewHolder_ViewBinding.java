/*
 * Connects one app-list row to its views. The constructor looks up the four views by id and stores
 * them in the holder. It then routes clicks on the full-row click layer to the holder's
 * onItemClick through ItemClickListener. ButterKnife.bind in the holder's constructor runs this
 * class.
 */
package apps.arcapps.cleaner.feature.mutenotification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppNotificationAdapter$AppNotificationItemViewHolder_ViewBinding implements Unbinder {
    public AppNotificationAdapter$AppNotificationItemViewHolder_ViewBinding(AppNotificationAdapter.AppNotificationItemViewHolder target, View view) {
        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // from the inflated layout.
        target.appIconImageView = Utils.findRequiredViewAsType(view, 
            R.id.muted_notification_option_app_icon, "field 'appIconImageView'", ImageView.class);
        target.appNameTextView = Utils.findRequiredViewAsType(view,
            R.id.muted_notification_option_app_name, "field 'appNameTextView'", TextView.class);
        target.appNotificationCheckText = Utils.findRequiredViewAsType(view,
            R.id.muted_notification_option_check, "field 'appNotificationCheckText'", TextView.class);
        target.mutedNotifIndicatorImageView = Utils.findRequiredViewAsType(view,
            R.id.muted_notification_option_muted, "field 'mutedNotifIndicatorImageView'", ImageView.class);
        
        Utils.findRequiredView(view, 
            R.id.relative_layout_item_click_layer, "method 'onItemClick'")
            .setOnClickListener(new ItemClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
