/*
 * Reports the end of the clean animation to the fragment's listener, but only while the fragment
 * is attached to an activity that is not finishing.
 */
package apps.arcapps.cleaner.feature.junk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class JunkCleanAnimationListener extends AnimatorListenerAdapter {

	final JunkCleanAnimationFragment fragment;

	JunkCleanAnimationListener(final JunkCleanAnimationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(final Animator animator) {
		super.onAnimationEnd(animator);

		// The animation can end after the fragment detaches or the activity starts closing.
		if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
			return;
		}

		this.fragment.listener.onAnimationFinished();
	}

}
