/*
 * Looks up the animation layout's views for PowerBoostAnimationFragment and attaches a stop-button
 * click handler. Each view is looked up into a local variable. findRequiredViewAsType throws if a
 * view is missing or has another type, so binding fails early on a layout that lacks any of them.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.view.View;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.view.PowerBoostAppAnimation;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PowerBoostAnimationFragment_ViewBinding implements Unbinder {
    public PowerBoostAnimationFragment_ViewBinding(PowerBoostAnimationFragment powerBoostAnimationFragment, View view) {
        TextView appCompleteCountTextView = Utils.findRequiredViewAsType(view, R.id.app_complete_count_text_view, "field 'appCompleteCountTextView'", TextView.class);
        TextView boostedLabel = Utils.findRequiredViewAsType(view, R.id.boosted_label, "field 'boostedLabel'", TextView.class);
        TextView boostedSizeValueTextView = Utils.findRequiredViewAsType(view, R.id.boosted_size_value_text_view, "field 'boostedSizeValueTextView'", TextView.class);
        TextView currentlyBoostedAppTextView = Utils.findRequiredViewAsType(view, R.id.currently_boosted_app_text_view, "field 'currentlyBoostedAppTextView'", TextView.class);
        TextView mbLabel = Utils.findRequiredViewAsType(view, R.id.mb_label, "field 'mbLabel'", TextView.class);
        PowerBoostAppAnimation powerBoostAppAnimation = Utils.findRequiredViewAsType(view, R.id.power_boost_app_animation, "field 'powerBoostAppAnimation'", PowerBoostAppAnimation.class);
        // The stop button's click goes to FragmentStopButtonClickHandler.
        Utils.findRequiredView(view, R.id.stop_button, "method 'stopButtonOnClickListener'").setOnClickListener(new FragmentStopButtonClickHandler(this));
    }

    /**
     * Nothing is held here, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
