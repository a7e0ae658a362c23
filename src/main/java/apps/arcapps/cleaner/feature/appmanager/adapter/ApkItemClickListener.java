/*
 * Debounced click listener that forwards a click on an APK row to the holder's onItemClick, which
 * toggles its checked state.
 */
package apps.arcapps.cleaner.feature.appmanager.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApkItemClickListener extends DebouncingOnClickListener {
    final ApkAppAdapter.ApkItemViewHolder holder;

    ApkItemClickListener(ApkAppAdapter$ApkItemViewHolder_ViewBinding binding, ApkAppAdapter.ApkItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onItemClick();
    }
}
