/*
 * Debounced click listener that calls clearAllOnClick on the holder activity for every click it
 * receives; the binding argument is accepted but never stored.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import android.view.View;

class ClearAllIconClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MutedNotificationHolderActivity activity;

    ClearAllIconClickListener(MutedNotificationHolderActivity_ViewBinding binding, MutedNotificationHolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clearAllOnClick();
    }
}
