/*
 * Adapter with empty start and repeat callbacks; because it is abstract, subclasses need only
 * supply onAnimationEnd.
 */
package apps.arcapps.cleaner.utils;

import android.view.animation.Animation;

public abstract class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
        // ignore
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // ignore
    }
}
