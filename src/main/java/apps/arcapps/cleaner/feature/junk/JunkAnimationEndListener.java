/*
 * When the animation ends, this opens JunkCleanActivity with the cleaned byte count, finishes this
 * activity without a transition, and does nothing if the activity is already finishing.
 */
package apps.arcapps.cleaner.feature.junk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class JunkAnimationEndListener extends AnimatorListenerAdapter {
    final JunkActivity activity;


    JunkAnimationEndListener(JunkActivity activity) { this.activity = activity; }

    @Override
    public void onAnimationEnd(Animator animation)
    {
      if (!activity.isFinishing())
      {
        JunkCleanActivity.start(activity, activity.cleanedBytes);
        activity.finish();
        activity.overridePendingTransition(0, 0);
      }
    }
}
