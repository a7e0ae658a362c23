package apps.arcapps.cleaner.feature.memory;

import android.view.animation.Animation;

/**
 * Shows the list, held at alpha 0 until its rows start sliding in.
 */
class ListAnimationListener implements Animation.AnimationListener {
    final MemoryActivity activity;

    ListAnimationListener(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Setting alpha at the start of the row animation, not before it, keeps rows from showing
        // in place before they slide.
        activity.recyclerView.setAlpha(1.0f);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
