/*
 * Handles NotificationHeader rows. createViewHolder builds the header view and wraps it in a
 * non-swipeable HeaderHolder. bindViewHolder passes the row view to the header object's onClick,
 * then turns off clickability on three child views.
 */
package apps.arcapps.cleaner.feature.mutenotification.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.mutenotification.NotificationHeader;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;
import apps.arcapps.cleaner.multitype.TypeViewBinder;

import butterknife.ButterKnife;

/**
 * Binds the header row, which is created hidden and is not recycled.
 */
public class HeaderDelegate implements TypeViewBinder {
    @Override
    public void bindViewHolder(MultiTypeViewHolder holder, Object t) {
        ((NotificationHeader) t).onClick(holder.itemView);
        // Runs after onClick, so these three views end up non-clickable whatever it set. A view
        // that is not clickable, and has no long-click, does not consume taps.
        ButterKnife.findById(holder.itemView, R.id.notificationHeaderTitle).setClickable(false);
        ButterKnife.findById(holder.itemView, R.id.notificationHeaderClearAllIcon).setClickable(false);
        ButterKnife.findById(holder.itemView, R.id.notificationHeaderClearAllText).setClickable(false);
    }

    @Override
    public Class<? extends NotificationHeader>[] getSupportedTypes() {
        // Rows whose object is a NotificationHeader are bound by this delegate.
        return new Class[]{NotificationHeader.class};
    }

    @Override
    public MultiTypeViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View headerView = inflater.inflate(R.layout.mutednotification_header, parent, false);
        headerView.setVisibility(View.GONE);
        HeaderHolder holder = new HeaderHolder(headerView);
        // With recycling off, this holder is never returned to the pool for reuse by other rows.
        holder.setIsRecyclable(false);
        return holder;
    }
}
