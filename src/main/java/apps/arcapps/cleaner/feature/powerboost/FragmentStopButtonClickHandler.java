package apps.arcapps.cleaner.feature.powerboost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click hook for the animation fragment binding.
 */
class FragmentStopButtonClickHandler extends DebouncingOnClickListener {
    /**
     * The binding argument is not kept, and this handler holds no state.
     */
    FragmentStopButtonClickHandler(PowerBoostAnimationFragment_ViewBinding binding) {
    }

    @Override
    public void doClick(View view) {
        throw null;
    }
}
