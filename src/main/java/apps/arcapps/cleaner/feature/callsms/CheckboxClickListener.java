/*
 * Toggles a category row's selected flag when its checkbox is clicked, and for SMS types also
 * forwards the row to the listener. For call types it only changes the flag that getCheckedTypes
 * reads.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.View;

import apps.arcapps.cleaner.feature.callsms.model.CallAndSmsItem;

class CheckboxClickListener implements View.OnClickListener {

  final ItemDelegate delegate;
  final CallAndSmsItem item;

  CheckboxClickListener(ItemDelegate delegate, CallAndSmsItem item) {
    this.delegate = delegate;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    item.setSelected(!item.isSelected());
    // The select event is forwarded only for SMS items.
    if (delegate.isSmsType(item.getType())) {
      delegate.listener.onItemSelected(item);
    }
  }
}
