package apps.arcapps.cleaner.feature.history.clipboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import apps.arcapps.cleaner.R;

/**
 * Used only on the fade path. The label and red background are set as the fade starts, so they
 * appear together with the alpha change.
 */
class ActionButtonStartListener extends AnimatorListenerAdapter {
    final ClipboardActivity activity;
    ActionButtonStartListener(ClipboardActivity main) {
        activity = main;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        activity.actionButton.setText(activity.getResources().getString(R.string.clipboard_action_button));
        activity.actionButton.setBackgroundResource(R.drawable.default_red_button_rounded);
    }
}
