/*
 * Handles a tap on a CallDetailAdapter row. Unlike a direct checkbox click, the checkbox does not
 * toggle itself here, so it is flipped first. The new state then goes to selectionListener and to
 * the entry at the bind-time position.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.View;

class ItemToggleClickListener implements View.OnClickListener {

  final CallDetailAdapter adapter;
  final CallDetailAdapter.ItemHolder holder;
  final int position;

  ItemToggleClickListener(CallDetailAdapter adapter, CallDetailAdapter.ItemHolder holder,
      int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    holder.checkBox.setChecked(!holder.checkBox.isChecked());
    adapter.selectionListener.onSelectionChanged(holder.checkBox.isChecked());
    adapter.entries.get(position).setSelected(holder.checkBox.isChecked());
  }
}
