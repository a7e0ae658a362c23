/*
 * Binds PowerBoostAnimationView's view fields from its inflated layout and sends stop-button
 * clicks to StopButtonClickHandler. onAttachedToWindow reaches this class through ButterKnife.bind
 * after inflating, so the fields are set before setFont and updateAppCompleteCount use them. A
 * missing or mistyped view throws during the lookup, and unbind does nothing.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.view.View;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.view.PowerBoostAppAnimation;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PowerBoostAnimationView_ViewBinding implements Unbinder {
    public PowerBoostAnimationView_ViewBinding(PowerBoostAnimationView powerBoostAnimationView, View view) {
        powerBoostAnimationView.appCompleteCountTextView = Utils.findRequiredViewAsType(view, R.id.app_complete_count_text_view, "field 'appCompleteCountTextView'", TextView.class);
        powerBoostAnimationView.boostedLabel = Utils.findRequiredViewAsType(view, R.id.boosted_label, "field 'boostedLabel'", TextView.class);
        powerBoostAnimationView.boostedSizeValueTextView = Utils.findRequiredViewAsType(view, R.id.boosted_size_value_text_view, "field 'boostedSizeValueTextView'", TextView.class);
        powerBoostAnimationView.currentlyBoostedAppTextView = Utils.findRequiredViewAsType(view, R.id.currently_boosted_app_text_view, "field 'currentlyBoostedAppTextView'", TextView.class);
        powerBoostAnimationView.mbLabel = Utils.findRequiredViewAsType(view, R.id.mb_label, "field 'mbLabel'", TextView.class);
        powerBoostAnimationView.powerBoostAppAnimation = Utils.findRequiredViewAsType(view, R.id.power_boost_app_animation, "field 'powerBoostAppAnimation'", PowerBoostAppAnimation.class);
        // The quoted method name marks stopButtonOnClickListener as the target of this click.
        Utils.findRequiredView(view, R.id.stop_button, "method 'stopButtonOnClickListener'").setOnClickListener(new StopButtonClickHandler(this, powerBoostAnimationView));
    }

    @Override
    public void unbind() {
    }
}
