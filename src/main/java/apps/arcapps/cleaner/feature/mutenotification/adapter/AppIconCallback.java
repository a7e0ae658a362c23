/*
 * Fallback for Picasso icon loads in the muted-app list: when loading the entry's icon URI fails,
 * onError puts the installed app's icon, looked up by package name, into the row's icon view. On
 * success Picasso has already set the image, so nothing is done.
 */
package apps.arcapps.cleaner.feature.mutenotification.adapter;

import apps.arcapps.cleaner.feature.mutenotification.MutedAppEntry;
import apps.arcapps.cleaner.utils.AppUtils;

import com.squareup.picasso.Callback;

/**
 * Sets the app icon from AppUtils when Picasso cannot load the entry's icon.
 */
class AppIconCallback implements Callback {
    final AppNotificationAdapter.AppNotificationItemViewHolder holder;
    final MutedAppEntry item;

    AppIconCallback(AppNotificationAdapter.AppNotificationItemViewHolder holder, MutedAppEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        holder.appIconImageView.setImageDrawable(AppUtils.getAppIcon(item.packageName));
    }
}
