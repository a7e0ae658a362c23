package apps.arcapps.cleaner.feature.gameboost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Switches the action button to its running look when the animation starts.
 */
class GameboostEditAnimatorListener extends AnimatorListenerAdapter {

    final GameboostEditActivity activity;

    GameboostEditAnimatorListener(GameboostEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // Text and background change together, at the start and not at the end.
        activity.actionButton.setText(activity.getResources().getString(0x7f0f00cb));
        activity.actionButton.setBackgroundResource(0x7f080060);
    }
}
