/*
 * Passes the select-all checkbox state to the adapter's setAllSelected, stores the count it
 * returns, and shows that count in the action button's label.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.View;

import apps.arcapps.cleaner.R;

class SelectAllClickListener implements View.OnClickListener {
  final CallDetailActivity activity;

  SelectAllClickListener(CallDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.selectedCount = activity.adapter.setAllSelected(activity.allCallsCheckbox.isChecked());
    activity.actionButton.setText(
        activity.getResources().getString(R.string.call_detail_button, activity.selectedCount));
  }
}
