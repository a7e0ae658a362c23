/*
 * Syncs a CallDetailAdapter entry with its checkbox after a click. The checkbox has already
 * toggled itself by then, so its new state goes to selectionListener and is stored on the entry at
 * the position captured at bind time.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.View;

class ItemCheckClickListener implements View.OnClickListener {

  final CallDetailAdapter adapter;
  final CallDetailAdapter.ItemHolder holder;
  final int position;

  ItemCheckClickListener(CallDetailAdapter adapter, CallDetailAdapter.ItemHolder holder,
      int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.selectionListener.onSelectionChanged(holder.checkBox.isChecked());
    adapter.entries.get(position).setSelected(holder.checkBox.isChecked());
  }
}
