/*
 * Handles a swiped row of the holder activity's list by taking that row's notification out of the
 * registry.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import androidx.recyclerview.widget.RecyclerView;

class MutedNotificationSwipeCallback extends SwipeDismissCallback {

    final MutedNotificationHolderActivity activity;

    MutedNotificationSwipeCallback(MutedNotificationHolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        int position = viewHolder.getAdapterPosition();

        MutedNotification notification = activity.adapter.getNotification(position);
        // When the swiped row is the last one, clearAll runs instead, which cancels the summary
        // notification rather than reposting it with a count of zero.
        if (activity.adapter.getNotificationCount() > 1) {
            activity.registry.removeNotification(activity.getApplicationContext(), notification);
        } else {
            activity.registry.clearAll(activity);
        }
    }
}
