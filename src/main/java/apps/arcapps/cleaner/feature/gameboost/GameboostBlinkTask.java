/*
 * Blinks the game boost activity's boosting text once. run posts a GameboostBlinkStarter built
 * from this task to the activity's handler, and startBlinkAnimation animates the text's alpha.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;

import java.util.ArrayList;
import java.util.List;

class GameboostBlinkTask implements Runnable {

    final GameboostActivity activity;

    GameboostBlinkTask(GameboostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new GameboostBlinkStarter(this));
    }

    @TargetApi(11)
    final void startBlinkAnimation() {
        List<Animator> animators = new ArrayList<Animator>();

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(activity.mBoostingText, "alpha", 0f, 1f);
        fadeIn.setDuration(250);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(activity.mBoostingText, "alpha", 1f, 0f);
        fadeOut.setDuration(250);
        animators.add(fadeIn);
        animators.add(fadeOut);
        AnimatorSet animatorSet = new AnimatorSet();
        // Sequential play gives one 500 ms blink, 250 ms fading in and then 250 ms fading out, so
        // the text ends invisible.
        animatorSet.playSequentially(animators);
        animatorSet.start();
    }
}
