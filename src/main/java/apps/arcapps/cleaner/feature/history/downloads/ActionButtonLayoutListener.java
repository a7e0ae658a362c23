package apps.arcapps.cleaner.feature.history.downloads;

import android.animation.Animator;
import android.view.View;

import apps.arcapps.cleaner.utils.AppUtils;

/**
 * Plays the action button's circular reveal once more on its next layout, then stops listening so
 * later layouts don't replay it.
 */
class ActionButtonLayoutListener implements View.OnLayoutChangeListener
{
    final DownloadedFilesActivity activity;

    ActionButtonLayoutListener(final DownloadedFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.activity.actionButton.removeOnLayoutChangeListener(this);
        Animator animator = AppUtils.circularReveal(this.activity.actionButton, this.activity.actionButton.getWidth() / 2, this.activity.actionButton.getHeight());
        animator.setDuration(500);
        animator.setStartDelay(300);
        animator.addListener(new AnimationStartListener(this.activity));
        animator.start();
    }
}
