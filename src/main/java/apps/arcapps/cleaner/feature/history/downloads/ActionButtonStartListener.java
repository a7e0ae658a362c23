/*
 * Animator listener that, as soon as an animation starts, resets the activity's action button to
 * the clean label, formatted with an empty argument, and switches it to the chart-style background
 * drawable.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import apps.arcapps.cleaner.R;

class ActionButtonStartListener extends AnimatorListenerAdapter
{
    
    final DownloadedFilesActivity activity;
    
    ActionButtonStartListener(final DownloadedFilesActivity activity) {
        this.activity = activity;
    }
    
    public void onAnimationStart(final Animator animator) {
        super.onAnimationStart(animator);
        this.activity.actionButton.setText(this.activity.getResources().getString(R.string.clean_text, ""));
        this.activity.actionButton.setBackgroundResource(R.drawable.button_chart_background);
    }
}
