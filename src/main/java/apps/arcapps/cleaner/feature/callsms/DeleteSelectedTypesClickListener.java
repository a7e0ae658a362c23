/*
 * On a tap, marks a delete as pending and reads the checked types from the activity's adapter. The
 * reveal and deletion start at once if requestMissingPermissions returns false.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.View;

import apps.arcapps.cleaner.feature.callsms.model.CallAndSmsItem;

import java.util.ArrayList;

class DeleteSelectedTypesClickListener implements View.OnClickListener {

    final CallSmsActivity activity;

    DeleteSelectedTypesClickListener(final CallSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingDelete = true;
        ArrayList<CallAndSmsItem.Type> selectedTypes = activity.adapter.getCheckedTypes();
        if (!activity.requestMissingPermissions())
            activity.revealAndDelete(selectedTypes);
    }
}
