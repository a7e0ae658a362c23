/*
 * When the reveal animation ends, opens the completion screen and closes the call and SMS screen
 * without a transition animation.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CallSmsRevealEndListener extends AnimatorListenerAdapter {

    final CallSmsActivity activity;

    CallSmsRevealEndListener(final CallSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CallAndSmsCompletedActivity.start(activity);
        activity.finish();
        // Zero for both animation resources turns off the exit transition.
        activity.overridePendingTransition(0, 0);
    }
}
