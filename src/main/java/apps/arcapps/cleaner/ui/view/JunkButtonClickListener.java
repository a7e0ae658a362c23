/*
 * Handles clicks on the junk button: debounced by the ButterKnife base class, then forwarded with
 * the clicked view to TopControlButtons.onClick.
 */
package apps.arcapps.cleaner.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JunkButtonClickListener extends DebouncingOnClickListener {

    final TopControlButtons buttons;

    /**
     * Only the buttons view is kept; the binding argument is not stored.
     */
    JunkButtonClickListener(TopControlButtons_ViewBinding topControlButtons_ViewBinding, TopControlButtons topControlButtons) {
        buttons = topControlButtons;
    }

    @Override
    public void doClick(View view) {
        buttons.onClick(view);
    }
}
