/*
 * When the completion animation ends, tells the fragment's listener, unless the hosting activity
 * is finishing.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Notifies the fragment's listener when the completion animation ends.
 */
class CompletedAnimationEndListener extends AnimatorListenerAdapter {

  final CallAndSmsCompletedAnimationFragment fragment;

  CompletedAnimationEndListener(CallAndSmsCompletedAnimationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);

    // A null activity counts as not finishing, so a detached fragment still notifies its listener.
    if (fragment.getActivity() == null || !fragment.getActivity().isFinishing()) {
      fragment.listener.onAnimationFinished();
    }
  }
}
