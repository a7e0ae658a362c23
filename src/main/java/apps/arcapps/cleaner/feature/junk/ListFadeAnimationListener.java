/*
 * When the list's fade animation ends, restores the list view to full opacity and sets idle to
 * false, which lets JunkChildRowClickListener act on taps again.
 */
package apps.arcapps.cleaner.feature.junk;

import android.view.animation.Animation;

class ListFadeAnimationListener implements Animation.AnimationListener {
	final   JunkActivity activity;

	ListFadeAnimationListener(JunkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.mListView.setAlpha(1f);
		activity.idle = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
