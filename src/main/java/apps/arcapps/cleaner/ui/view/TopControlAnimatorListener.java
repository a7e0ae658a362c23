/*
 * After the top-control animator ends, this listener clears any view Animation still attached to
 * each of the six TopControlButtons buttons. All six bound fields must be non-null by then, or the
 * end callback throws.
 */
package apps.arcapps.cleaner.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TopControlAnimatorListener extends AnimatorListenerAdapter {

    final TopControlButtons buttons;

    TopControlAnimatorListener(TopControlButtons topControlButtons) {
        buttons = topControlButtons;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        buttons.mMemoryButton.clearAnimation();
        buttons.mJunkButton.clearAnimation();
        buttons.mHistoryButton.clearAnimation();
        buttons.mCallButton.clearAnimation();
        buttons.mAppsButton.clearAnimation();
        buttons.mGameButton.clearAnimation();
    }
}
