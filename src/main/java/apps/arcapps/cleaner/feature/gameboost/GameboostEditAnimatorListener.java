/*
 * Animator listener for the game boost edit screen. When an animation starts, it sets the action
 * button's label to the add-apps string and its background to the action button drawable.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import apps.arcapps.cleaner.R;

class GameboostEditAnimatorListener extends AnimatorListenerAdapter {

    final GameboostEditActivity activity;

    GameboostEditAnimatorListener(GameboostEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        activity.actionButton.setText(activity.getResources().getString(R.string.gameboost_edit_add_apps));
        activity.actionButton.setBackgroundResource(R.drawable.bg_action_button);
    }
}
