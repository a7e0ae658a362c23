/*
 * Forwards a tap on a whole category row, of any type, to the delegate's listener, which chooses
 * between opening details and opening the SMS app.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.View;

import apps.arcapps.cleaner.feature.callsms.model.CallAndSmsItem;

/**
 * Click listener executes the {@link CallAndSmsItem.Type} item select event.
 */
class ItemClickListener implements View.OnClickListener {

  final ItemDelegate delegate;
  final CallAndSmsItem item;

  ItemClickListener(ItemDelegate delegate, CallAndSmsItem item) {
    this.delegate = delegate;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    delegate.listener.onItemSelected(item);
  }
}
