package apps.arcapps.cleaner.feature.gameboost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once the center titles have faded out, the second one names the game being boosted before it
 * fades back in under the boosting text.
 */
class TitleAnimationListener extends AnimatorListenerAdapter {

    final GameboostActivity activity;

    TitleAnimationListener(GameboostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Reads targetApp only when the fade ends, so it must be set by then or this throws.
        activity.mCenterTitle2.setText(activity.targetApp.label);
    }
}
