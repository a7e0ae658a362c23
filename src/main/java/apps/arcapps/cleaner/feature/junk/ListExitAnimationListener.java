package apps.arcapps.cleaner.feature.junk;

import android.view.animation.Animation;

import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.SimpleAnimationListener;

/**
 * Hides the list once its rows have slid out for the clean.
 */
class ListExitAnimationListener extends SimpleAnimationListener {

    final JunkActivity activity;

    ListExitAnimationListener(JunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hidden only after the slide ends, so the rows stay visible while they move out.
        AppUtils.hide(activity.mListView);
    }
}
