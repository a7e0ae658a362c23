/*
 * Receives force-stop progress for PowerBoostCleanActivity. Each stopped app raises the count and
 * adds its byte size to the freed total. When the run ends or is interrupted, it shows the result
 * header, unregisters itself, adds the feature suggestions fragment sized to the space under the
 * freed amount, logs an event and relaunches the activity.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.analytics.Analytics;
import apps.arcapps.cleaner.feature.suggestions.DialogAdLoader;
import apps.arcapps.cleaner.feature.suggestions.FeatureSuggestionsFragment;
import apps.arcapps.cleaner.feature.suggestions.FeatureSuggestionsManager;
import apps.arcapps.cleaner.feature.suggestions.LoadedAd;

class CleanActivityListener implements ForceStopListener {
    final PowerBoostCleanActivity activity;

    CleanActivityListener(PowerBoostCleanActivity activity) {
        this.activity = activity;
    }

    @Override public void onAppStopped(AppItem app) {
        activity.stoppedAppCount += 1;
        // mbFreed accumulates bytes, not megabytes; updateTitle formats it as a size.
        activity.mbFreed += app.getSizeBytes();
    }

    @Override public void onFinished() {
        activity.memoryCleanTitle.setVisibility(View.VISIBLE);
        // Removing the listener before the UI work means later broadcasts from the manager no
        // longer reach this activity.
        activity.forceStopManager.removeListener(activity.listener);
        activity.updateTitle();

        LoadedAd ad = DialogAdLoader
                .getInstance()
                .getAd(AdConfig.AdType.POWER_BANNER);
        // Pads the container below the amount text and returns the height left for the fragment.
        int containerHeight = activity.padSuggestionsBelowAmount();
        activity.suggestionsFragment = FeatureSuggestionsFragment.newInstance(
                false,
                FeatureSuggestionsManager.ScreenType.POWER_BOOST,
                ad,
                containerHeight);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.fade_in,
                0,
                0,
                R.anim.fade_out);
        transaction.add(R.id.suggestion_feature_fragment_container, activity.suggestionsFragment);
        // commitAllowingStateLoss lets the commit go ahead even if the activity has already saved
        // its state, since this callback arrives whenever the worker's posted notice runs.
        transaction.commitAllowingStateLoss();
        Analytics.logEvent("adclick", "powerclean_show");

        // Relaunches this screen with CLEAR_TOP and no animation, so it is back in front after the
        // settings screens the worker opened.
        activity.startActivity(new Intent(activity, PowerBoostCleanActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        android.os.Handler handler = new android.os.Handler();
        // CleanActivityRunnable runs half a second later on the main thread.
        handler.postDelayed(new CleanActivityRunnable(activity), 500);
    }

    @Override public void onInterrupted() {
        // An interrupted run shows the same result as a completed one, using the counts gathered
        // so far.
        onFinished();
    }

}
