package apps.arcapps.cleaner.feature.junk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Prepares the boost button when its animation starts; the end is ignored.
 */
class BoostButtonAnimationListener extends AnimatorListenerAdapter {

    final JunkActivity activity;


    BoostButtonAnimationListener(JunkActivity paramJunkActivity) { activity = paramJunkActivity; }

    @Override
    public void onAnimationEnd(Animator paramAnimator)
    {}

    @Override
    public void onAnimationStart(Animator paramAnimator)
    {
      super.onAnimationStart(paramAnimator);
      activity.updateSummary();
      // The background is changed at start so the button is restyled while it animates.
      activity.mBoostButton.setBackgroundResource(2131230816);
    }
}
