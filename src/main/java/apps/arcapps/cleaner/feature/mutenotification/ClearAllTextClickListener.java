/*
 * Forwards each debounced click to the holder activity's clearAllOnClick, exactly like
 * ClearAllIconClickListener; the binding parameter is not kept either.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import android.view.View;

class ClearAllTextClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MutedNotificationHolderActivity activity;

    ClearAllTextClickListener(MutedNotificationHolderActivity_ViewBinding binding, MutedNotificationHolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clearAllOnClick();
    }
}
