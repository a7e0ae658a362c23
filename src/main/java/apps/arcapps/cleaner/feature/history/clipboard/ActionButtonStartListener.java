package apps.arcapps.cleaner.feature.history.clipboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import apps.arcapps.cleaner.R;

/**
 * Used on both the reveal and the fade path. The label and red background are set as the
 * animation starts, so they appear together with it.
 */
class ActionButtonStartListener extends AnimatorListenerAdapter {
    final ClipboardActivity activity;
    ActionButtonStartListener(ClipboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        activity.actionButton.setText(activity.getResources().getString(R.string.clipboard_action_button));
        activity.actionButton.setBackgroundResource(R.drawable.default_red_button_rounded);
    }
}
