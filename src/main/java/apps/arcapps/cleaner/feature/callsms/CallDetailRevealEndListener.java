/*
 * When the reveal bubble on CallDetailActivity finishes growing, opens the completion screen,
 * finishes the detail screen and turns off the window transition animation.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CallDetailRevealEndListener extends AnimatorListenerAdapter {

  final DeleteSelectedCallsClickListener owner;

  CallDetailRevealEndListener(DeleteSelectedCallsClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    CallAndSmsCompletedActivity.start(owner.activity);
    owner.activity.finish();
    owner.activity.overridePendingTransition(0, 0);
  }
}
