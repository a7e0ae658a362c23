/*
 * Debounced click handler for a language row; it forwards each click to the bound view holder's
 * onItemClick and does not keep the binding argument.
 */
package apps.arcapps.cleaner.feature.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemClickListener extends DebouncingOnClickListener {
  final LanguageAdapter.LanguageItemViewHolder holder;

  ItemClickListener(LanguageAdapter$LanguageItemViewHolder_ViewBinding binding,
      LanguageAdapter.LanguageItemViewHolder target) {
    this.holder = target;
  }

  @Override
  public void doClick(View view) {
    holder.onItemClick();
  }
}
