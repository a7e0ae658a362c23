package apps.arcapps.cleaner.feature.memory;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.feature.suggestions.DialogAdLoader;

/**
 * Once the bubble covers the screen, opens the clean screen with the selected size, the speed-up
 * percentage and the processes with their check marks, and closes this one.
 */
class ExitRevealListener extends AnimatorListenerAdapter {
    final MemoryActivity activity;

    ExitRevealListener(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // As after a power boost, a new scan within 30 s finds nothing left to boost.
        LoadAppsTask.lastLoadTime = System.currentTimeMillis();
        // The size, percentage, processes and ad are read now, when the bubble ends, not when the
        // boost was chosen.
        MemoryCleanActivity.start(activity, activity.selectedMemory, activity.percentage,
                activity.getProcessInfoSubs(),
                DialogAdLoader.getInstance().getAd(AdConfig.AdType.MEMORY_BANNER));
        activity.finish();
        // Called after finish, so the 0, 0 override applies both to this close and to the new
        // screen's start.
        activity.overridePendingTransition(0, 0);
    }
}
