package apps.arcapps.cleaner.feature.powerboost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the animation view that passes each accepted click to
 * stopButtonOnClickListener. The binding argument is not kept.
 */
class StopButtonClickHandler extends DebouncingOnClickListener {
    final PowerBoostAnimationView animationView;

    StopButtonClickHandler(PowerBoostAnimationView_ViewBinding binding, PowerBoostAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override public void doClick(View view) {

        animationView.stopButtonOnClickListener();
    }
}
