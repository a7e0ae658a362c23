/*
 * When its animation ends, it launches the target app and then closes the shortcut screen.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class LaunchOnAnimationEndListener extends AnimatorListenerAdapter {
	final GameboostShortcutActivity activity;

	LaunchOnAnimationEndListener(GameboostShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);

		// start the game
		try {
			activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(activity.targetApp.packageName));
		} catch (NullPointerException ignored) { }
		activity.finish();
	}
}
