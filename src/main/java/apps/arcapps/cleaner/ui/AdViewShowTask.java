/*
 * Main-thread task that places an ad view delivered by HomeAdListener into TopActivity's overlay,
 * inflating the overlay first if needed. It wires the view's close button to the activity, reveals
 * the overlay, and records that an ad was shown and when, which onResume uses to limit new
 * requests.
 */
package apps.arcapps.cleaner.ui;

import android.view.View;

import apps.arcapps.cleaner.R;

class AdViewShowTask implements Runnable {
    final HomeAdListener listener;
    final View view;

    AdViewShowTask(HomeAdListener interestAdListener, View view) {
        this.listener = interestAdListener;
        this.view = view;
    }

    @Override
    public void run() {
        // Inflation has to come first, because adOverlay, adContainer and loadingView stay null
        // until the stub is inflated.
        listener.loadTask.activity.ensureAdViewInflated();
        if (listener.loadTask.activity.adOverlay != null) {
            try {
                listener.loadTask.activity.adContainer.removeAllViews();
                listener.loadTask.activity.adContainer.addView(this.view);
                this.view.findViewById(R.id.ad_close_btn).setOnClickListener(listener.loadTask.activity);
                listener.loadTask.activity.adOverlay.setVisibility(View.VISIBLE);
                listener.loadTask.activity.adContainer.setVisibility(View.VISIBLE);
                listener.loadTask.activity.loadingView.setVisibility(View.INVISIBLE);
                listener.loadTask.activity.adShown = true;
                listener.loadTask.activity.adShownTime = System.currentTimeMillis();
            } catch (Throwable th) {
            }
        }
    }
}
