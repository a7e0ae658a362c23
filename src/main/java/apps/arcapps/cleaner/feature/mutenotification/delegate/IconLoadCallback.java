/*
 * Picasso callback for a notification row's icon. If loading the package's icon URI fails, onError
 * sets the app icon fetched from AppUtils by package name instead. On success Picasso has already
 * set the image, so nothing is done.
 */
package apps.arcapps.cleaner.feature.mutenotification.delegate;

import android.widget.ImageView;

import apps.arcapps.cleaner.feature.mutenotification.MutedNotification;
import apps.arcapps.cleaner.utils.AppUtils;

import com.squareup.picasso.Callback;

class IconLoadCallback implements Callback {
    final ImageView imageView;
    final MutedNotification notification;

    IconLoadCallback(NotificationDelegate notificationDelegate, ImageView imageView, MutedNotification notification) {
        this.imageView = imageView;
        this.notification = notification;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        imageView.setImageDrawable(AppUtils.getAppIcon(notification.getPackageName()));
    }
}
