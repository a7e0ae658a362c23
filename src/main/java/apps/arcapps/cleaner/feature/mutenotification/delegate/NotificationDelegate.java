/*
 * Draws one muted notification row. createViewHolder inflates the item layout, sets the light font
 * on the body text once, and returns a plain MultiTypeViewHolder, unlike the HeaderHolder used for
 * labels and headers. bindViewHolder fills the title, text and post time and loads the app icon
 * through Picasso, with IconLoadCallback as fallback. It also installs a NotificationClickListener
 * that sends the content intent.
 */
package apps.arcapps.cleaner.feature.mutenotification.delegate;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.mutenotification.MutedNotification;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;
import apps.arcapps.cleaner.multitype.TypeViewBinder;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * 具体的通知
 */
public class NotificationDelegate implements TypeViewBinder {
    @Override
    public void bindViewHolder(MultiTypeViewHolder holder, Object t) {
        MutedNotification notification = (MutedNotification) t;
        // Each bind sets full opacity, so a view reused from a row whose alpha was changed is
        // shown fully.
        holder.itemView.setAlpha(1.0f); // reset the alpha
        TextView textView = ButterKnife.findById(holder.itemView, R.id.muted_notification_text);
        TextView timeTextView = ButterKnife.findById(holder.itemView, R.id.muted_notification_time);
        ImageView imageView = ButterKnife.findById(holder.itemView, R.id.muted_notification_icon);
        TextView titleView = ButterKnife.findById(holder.itemView, R.id.muted_notification_title);
        titleView.setText(notification.getTitle());
        textView.setText(notification.getText());
        // Epoch milliseconds, shown in the device's time zone: 14:05 with the 24-hour format on,
        // 02:05 PM otherwise.
        long postTime = notification.getPostTime();
        Context context = holder.itemView.getContext();
        timeTextView.setText(
                LocalDateTime.ofInstant(Instant.ofEpochMilli(postTime), ZoneId.systemDefault())
                        .format(DateTimeFormatter
                                .ofPattern(DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a")
                        )
        );
        // The icon URI comes from the package manager by package name. fit() makes Picasso wait
        // until the view has a size before loading.
        Picasso.get()
                .load(AppUtils.getIconUri(
                        imageView.getContext().getPackageManager(),
                        notification.getPackageName()
                ))
                .fit().centerCrop()
                .into(imageView, new IconLoadCallback(this, imageView, notification));
        // Replaced on each bind so a recycled view opens the intent of the notification it now
        // shows.
        holder.itemView.setOnClickListener(new NotificationClickListener(this, notification));
    }

    @Override
    public Class<? extends MutedNotification>[] getSupportedTypes() {
        return new Class[]{
                MutedNotification.class
        };
    }

    @Override
    public MultiTypeViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mutednotification_item, parent, false);
        FontManager.setLightFont(parent.getContext().getAssets(), (TextView) ButterKnife.findById(view, R.id.muted_notification_text));
        return new MultiTypeViewHolder(view);
    }
}
