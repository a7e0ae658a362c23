package apps.arcapps.cleaner.feature.memory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that hands the boost button to MemoryActivity.onClick.
 */
class BoostButtonClickListener extends DebouncingOnClickListener {

    final MemoryActivity activity;

    /**
     * Keeps only the activity; the binding is accepted and not stored.
     */
    BoostButtonClickListener(MemoryActivity_ViewBinding binding, MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
