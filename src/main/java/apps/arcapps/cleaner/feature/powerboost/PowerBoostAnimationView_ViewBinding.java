package apps.arcapps.cleaner.feature.powerboost;

import android.view.View;
import android.widget.TextView;

import apps.arcapps.cleaner.ui.view.PowerBoostAppAnimation;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PowerBoostAnimationView_ViewBinding implements Unbinder {
    /**
     * Binds the overlay's views after inflation. The stop button's click goes to
     * stopButtonOnClickListener through StopButtonClickHandler.
     */
    public PowerBoostAnimationView_ViewBinding(PowerBoostAnimationView powerBoostAnimationView, View view) {
        powerBoostAnimationView.appCompleteCountTextView = Utils.findRequiredViewAsType(view, 2131296800, "field 'appCompleteCountTextView'", TextView.class);
        powerBoostAnimationView.boostedLabel = Utils.findRequiredViewAsType(view, 2131296801, "field 'boostedLabel'", TextView.class);
        powerBoostAnimationView.boostedSizeValueTextView = Utils.findRequiredViewAsType(view, 2131296802, "field 'boostedSizeValueTextView'", TextView.class);
        powerBoostAnimationView.currentlyBoostedAppTextView = Utils.findRequiredViewAsType(view, 2131296803, "field 'currentlyBoostedAppTextView'", TextView.class);
        powerBoostAnimationView.mbLabel = Utils.findRequiredViewAsType(view, 2131296804, "field 'mbLabel'", TextView.class);
        powerBoostAnimationView.powerBoostAppAnimation = Utils.findRequiredViewAsType(view, 2131296678, "field 'powerBoostAppAnimation'", PowerBoostAppAnimation.class);
        Utils.findRequiredView(view, 2131296377, "method 'stopButtonOnClickListener'").setOnClickListener(new StopButtonClickHandler(this, powerBoostAnimationView));
    }

    /**
     * Nothing is released on unbind.
     */
    @Override
    public void unbind() {
    }
}
