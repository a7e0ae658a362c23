/*
 * Task that TopActivity.onResume queues through AppExecutor; it requests a home dialog ad, but
 * only when that ad type is enabled, with a HomeAdListener reporting back to the activity.
 */
package apps.arcapps.cleaner.ui;

import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.ad.AdManager;

class HomeAdLoadTask implements Runnable {
    final TopActivity activity;

    HomeAdLoadTask(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AdConfig.getInstance().isAdEnabled(AdConfig.AdType.HOME_DIALOG)) {
            AdManager.getInstance().requestAd(AdConfig.AdType.HOME_DIALOG, new HomeAdListener(this));
        }
    }
}
