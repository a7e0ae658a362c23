/*
 * Made anew for each bound action card; it reads the binder's listener at click time, so a null
 * listener makes the tap do nothing.
 */
package apps.arcapps.cleaner.feature.suggestions.viewbinder;

import android.view.View;

import apps.arcapps.cleaner.feature.suggestions.Action;

class ActionClickListener implements View.OnClickListener {
    final ActionViewBinder binder;
    final Action action;

    ActionClickListener(ActionViewBinder actionViewBinder, Action action) {
        this.binder = actionViewBinder;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (this.binder.listener != null) {
            this.binder.listener.onActionClick(this.action);
        }
    }
}
