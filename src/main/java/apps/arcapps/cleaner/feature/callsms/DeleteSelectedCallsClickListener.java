/*
 * Handles the delete button on CallDetailActivity. With no selected numbers it shows a Snackbar;
 * otherwise it passes them to the activity's callLogController, disables the button and starts the
 * reveal bubble. When the bubble finishes, CallDetailRevealEndListener leaves the screen.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.View;

import apps.arcapps.cleaner.R;

import com.google.android.material.snackbar.Snackbar;

class DeleteSelectedCallsClickListener implements View.OnClickListener {

  final CallDetailActivity activity;

  DeleteSelectedCallsClickListener(CallDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Retrieve IDs of selected entries
    String[] selectedIds = activity.adapter.getSelectedNumbers();

    if (selectedIds.length <= 0) {
      Snackbar.make(activity.revealEndTransitionBubble,
          activity.getString(R.string.dialog_empty_selection),
          Snackbar.LENGTH_SHORT).show();
      return;
    }

    activity.callLogController
        .deleteByIds(activity.getApplicationContext(), activity, selectedIds);

    //Set button to unclickable
    activity.actionButton.setClickable(false);

    // Run animation
    activity.revealBubble(new CallDetailRevealEndListener(this));
  }
}
