/*
 * Links a RevealButton's reveal animator to its callback. At start, the button's stored background
 * is applied and the callback hears onAnimating. At end, isRevealed becomes true before onShown
 * fires, so the callback sees the button as revealed.
 */
package apps.arcapps.cleaner.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RevealButtonAnimatorListener extends AnimatorListenerAdapter {

    final RevealButton button;
    final RevealButton.RevealButtonCallback listener;

    RevealButtonAnimatorListener(RevealButton button, RevealButton.RevealButtonCallback listener) {
        this.button = button;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        button.isRevealed = true;
        listener.onShown();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        button.setBackground(button.background);
        listener.onAnimating();
    }
}
