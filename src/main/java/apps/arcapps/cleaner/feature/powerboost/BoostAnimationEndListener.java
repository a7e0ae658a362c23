/*
 * When the boost animation ends, this stamps the last-scan times of two loaders and hands the
 * selected apps to the shared ForceStopManager. It then opens PowerBoostCleanActivity with the
 * selection count and closes this screen without a transition.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import apps.arcapps.cleaner.feature.memory.LoadAppsTask;

class BoostAnimationEndListener extends AnimatorListenerAdapter {
    final PowerBoostActivity activity;

    BoostAnimationEndListener(PowerBoostActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationEnd(Animator animation) {
        RunningAppLoader.lastScanTimeMillis = System.currentTimeMillis();
        LoadAppsTask.lastLoadTime = System.currentTimeMillis();
        // setApps copies the list, so later changes to the selection do not reach the worker.
        ForceStopManager.getInstance().setApps(activity.appListManager.getSelectedApps());
        PowerBoostCleanActivity.start(activity, activity.selectedAppCount);
        activity.finish();
        activity.overridePendingTransition(0,0);
    }
}
