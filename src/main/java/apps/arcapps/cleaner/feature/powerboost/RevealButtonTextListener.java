/*
 * Reveal button callback that sets the activity's action button to the stored text once the button
 * finishes hiding or showing. During the animating phase the text is left alone.
 */
package apps.arcapps.cleaner.feature.powerboost;

import apps.arcapps.cleaner.ui.view.RevealButton;

class RevealButtonTextListener implements RevealButton.RevealButtonCallback {
    final PowerBoostActivity activity;
    final String text;

    RevealButtonTextListener(PowerBoostActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override public void onHidden() {
        activity.actionRevealButton.setText(text);
    }

    @Override public void onShown() {
        activity.actionRevealButton.setText(text);
    }

    @Override public void onAnimating() {

    }
}
