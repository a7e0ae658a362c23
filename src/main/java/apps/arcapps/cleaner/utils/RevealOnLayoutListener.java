package apps.arcapps.cleaner.utils;

import android.animation.Animator;
import android.view.View;

/**
 * Plays an action button's circular reveal once more on its next layout, from the bottom centre
 * with the screens' 500 ms duration and 300 ms delay, then stops listening so later layouts don't
 * replay it.
 */
public class RevealOnLayoutListener implements View.OnLayoutChangeListener {

    private final Animator.AnimatorListener revealListener;

    public RevealOnLayoutListener(Animator.AnimatorListener revealListener) {
        this.revealListener = revealListener;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so the reveal plays once, whatever layouts follow.
        view.removeOnLayoutChangeListener(this);
        // Centre x at the bottom edge: a 300 x 60 button reveals from (150, 60).
        Animator animator = AppUtils.circularReveal(view, view.getWidth() / 2, view.getHeight());
        animator.setDuration(500);
        animator.setStartDelay(300);
        animator.addListener(revealListener);
        animator.start();
    }
}
