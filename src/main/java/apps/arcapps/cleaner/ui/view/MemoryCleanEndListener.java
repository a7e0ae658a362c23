/*
 * When the memory-clean animator finishes, this listener switches the animation's icon view to the
 * boost_completed drawable, after calling through to the adapter's own end callback.
 */
package apps.arcapps.cleaner.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import apps.arcapps.cleaner.R;

class MemoryCleanEndListener extends AnimatorListenerAdapter {

    final MemoryCleanAnimation animation;

    MemoryCleanEndListener(MemoryCleanAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.animation.mIcon.setImageResource(R.drawable.boost_completed);
    }
}
