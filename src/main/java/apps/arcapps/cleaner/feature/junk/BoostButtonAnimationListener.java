/*
 * When the animation starts, this listener refreshes the activity's summary and gives the boost
 * button its action background; the end of the animation does nothing.
 */
package apps.arcapps.cleaner.feature.junk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import apps.arcapps.cleaner.R;

class BoostButtonAnimationListener extends AnimatorListenerAdapter {

    final JunkActivity activity;


    BoostButtonAnimationListener(JunkActivity activity) { this.activity = activity; }

    /**
     * Left empty, so the end of the animation starts no further work.
     */
    @Override
    public void onAnimationEnd(Animator animation)
    {}

    @Override
    public void onAnimationStart(Animator animation)
    {
      super.onAnimationStart(animation);
      activity.updateSummary();
      activity.mBoostButton.setBackgroundResource(R.drawable.bg_action_button);
    }
}
