/*
 * Debounced click listener that forwards a click on an installed-app row to the holder's
 * onItemClick, which toggles its selected state.
 */
package apps.arcapps.cleaner.feature.appmanager.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppItemClickListener extends DebouncingOnClickListener {
    final InstalledAppAdapter.AppItemViewHolder holder;

    AppItemClickListener(InstalledAppAdapter$AppItemViewHolder_ViewBinding binding, InstalledAppAdapter.AppItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onItemClick();
    }
}
