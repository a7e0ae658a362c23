package apps.arcapps.cleaner.feature.junk;

import android.animation.Animator;
import android.view.View;

import apps.arcapps.cleaner.utils.AppUtils;

/**
 * Plays the boost button's circular reveal once the button is laid out, then stops listening so
 * later layouts don't replay it.
 */
class BoostButtonLayoutListener implements View.OnLayoutChangeListener {

    final JunkActivity activity;

    BoostButtonLayoutListener(JunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        activity.mBoostButton.removeOnLayoutChangeListener(this);
        Animator animator = AppUtils.circularReveal(activity.mBoostButton, activity.mBoostButton.getWidth() / 2, activity.mBoostButton.getHeight());
        animator.setDuration(500L);
        animator.setStartDelay(300L);
        animator.addListener(new BoostButtonAnimationListener(activity));
        animator.start();
    }
}
