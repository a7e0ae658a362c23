/*
 * Picasso callback for an installed-app row: success needs nothing, and a failed load replaces the
 * row's icon with AppUtils' icon for the item's package name.
 */
package apps.arcapps.cleaner.feature.appmanager.adapter;

import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.utils.AppUtils;

import com.squareup.picasso.Callback;

class IconLoadCallback implements Callback {
    final InstalledAppAdapter.AppItemViewHolder holder;
    final AppItem item;

    IconLoadCallback(InstalledAppAdapter.AppItemViewHolder holder, AppItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        this.holder.imgAppIcon.setImageDrawable(AppUtils.getAppIcon(this.item.packageName));
    }
}
