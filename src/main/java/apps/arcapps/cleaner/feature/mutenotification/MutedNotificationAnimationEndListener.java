/*
 * On animation end, clears the holder activity's registry through clearAll, passing the activity
 * as the context; other animation callbacks come from SimpleAnimationListener.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import android.view.animation.Animation;

import apps.arcapps.cleaner.utils.SimpleAnimationListener;

class MutedNotificationAnimationEndListener extends SimpleAnimationListener {
    final MutedNotificationHolderActivity activity;

    MutedNotificationAnimationEndListener(MutedNotificationHolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.registry.clearAll(activity);
    }
}
