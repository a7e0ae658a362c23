/*
 * Click handler for an app-list row's click layer. ButterKnife's debouncing base class drops
 * repeat clicks that arrive before it re-enables itself on the main thread. doClick then forwards
 * the click to the holder's onItemClick.
 */
package apps.arcapps.cleaner.feature.mutenotification.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemClickListener extends DebouncingOnClickListener {
    final AppNotificationAdapter.AppNotificationItemViewHolder holder;

    ItemClickListener(AppNotificationAdapter$AppNotificationItemViewHolder_ViewBinding binding, AppNotificationAdapter.AppNotificationItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onItemClick(view);
    }
}
