/*
 * When the animation starts, this listener refreshes the activity's summary and sets the boost
 * button's action background; the end callback is inherited unchanged.
 */
package apps.arcapps.cleaner.feature.junk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import apps.arcapps.cleaner.R;

class BoostButtonStartListener extends AnimatorListenerAdapter {

    final JunkActivity activity;

    BoostButtonStartListener(JunkActivity activity) { this.activity = activity; }

    @Override
    public void onAnimationStart(Animator animation)
    {
      super.onAnimationStart(animation);
      activity.updateSummary();
      activity.mBoostButton.setBackgroundResource(R.drawable.bg_action_button);
    }
}
