/*
 * Plays the shortcut screen's title flash: both titles and the thunder icon fade in over 350 ms,
 * then fade out over 200 ms.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.animation.AnimatorSet;

import apps.arcapps.cleaner.utils.AppUtils;

class TitleAnimationRunner implements Runnable {
	final GameboostShortcutActivity activity;

	TitleAnimationRunner(GameboostShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Running the task only posts it, so the animation plays later on the handler's thread
		// rather than in the caller.
		activity.handler.post(new PostAnimationRunner(this));
	}

	final void playTitleAnimation() {
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playSequentially(
				AppUtils.playTogether(
						AppUtils.fadeIn(activity.mTitle1),
						AppUtils.fadeIn(activity.mTitle2),
						AppUtils.fadeIn(activity.mIconThunder)
				).setDuration(350),
				AppUtils.playTogether(
						AppUtils.fadeOut(activity.mTitle1),
						AppUtils.fadeOut(activity.mTitle2),
						AppUtils.fadeOut(activity.mIconThunder)
				).setDuration(200));
		animatorSet.start();
	}
}
