package apps.arcapps.cleaner.feature.gameboost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Starts the boosted game when the boost animation ends, and closes the game-boost screen.
 */
class BoostEndListener extends AnimatorListenerAdapter {

    final GameboostActivity activity;

    BoostEndListener(GameboostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The adapter's method is empty, so this call has no effect.
        super.onAnimationEnd(animation);
        try {
            // A package with no launch intent gives null, and the screen still closes.
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(activity.targetApp.packageName));
        } catch (NullPointerException ignored) { }
        // Runs whether or not the game launched, so the screen never stays open after a boost.
        activity.finish();
    }
}
