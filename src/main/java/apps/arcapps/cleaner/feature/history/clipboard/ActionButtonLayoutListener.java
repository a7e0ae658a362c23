package apps.arcapps.cleaner.feature.history.clipboard;

import android.animation.Animator;
import android.view.View;

import apps.arcapps.cleaner.utils.AppUtils;

/**
 * Plays the action button's circular reveal once more on its next layout, then stops listening so
 * later layouts don't replay it.
 */
class ActionButtonLayoutListener implements View.OnLayoutChangeListener {
    final ClipboardActivity activity;
    ActionButtonLayoutListener(ClipboardActivity main) {
        activity = main;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        activity.actionButton.removeOnLayoutChangeListener(this);
        Animator animator = AppUtils.circularReveal(activity.actionButton, activity.actionButton.getWidth() / 2, activity.actionButton.getHeight());
        animator.setDuration(500);
        animator.setStartDelay(300);
        animator.addListener(new ActionButtonStartListener(activity));
        animator.start();
    }
}
