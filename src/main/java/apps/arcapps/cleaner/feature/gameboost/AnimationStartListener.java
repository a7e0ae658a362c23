/*
 * Animator listener that, when its animation starts, asks the shortcut boost screen to play its
 * title animation.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationStartListener extends AnimatorListenerAdapter {
	final GameboostShortcutActivity activity;

	AnimationStartListener(GameboostShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
		activity.playTitleAnimation();
	}
}
