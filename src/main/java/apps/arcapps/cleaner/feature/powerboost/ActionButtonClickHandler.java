/*
 * Debounced click handler that passes each accepted click to PowerBoostActivity.onClick. The
 * binding argument is accepted but not stored.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionButtonClickHandler extends DebouncingOnClickListener {
    final PowerBoostActivity activity;

    ActionButtonClickHandler(PowerBoostActivity_ViewBinding binding, PowerBoostActivity activity) {
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
