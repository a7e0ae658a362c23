package apps.arcapps.cleaner.feature.powerboost;

import android.view.View;
import android.widget.TextView;

import apps.arcapps.cleaner.ui.view.PowerBoostAppAnimation;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PowerBoostAnimationFragment_ViewBinding implements Unbinder {
    /**
     * Looks up the views but keeps them only in locals, so the fragment keeps no references. Every
     * lookup still fails if its id is missing from the layout.
     */
    public PowerBoostAnimationFragment_ViewBinding(PowerBoostAnimationFragment powerBoostAnimationFragment, View view) {
        TextView appCompleteCountTextView = Utils.findRequiredViewAsType(view, 2131296800, "field 'appCompleteCountTextView'", TextView.class);
        TextView boostedLabel = Utils.findRequiredViewAsType(view, 2131296801, "field 'boostedLabel'", TextView.class);
        TextView boostedSizeValueTextView = Utils.findRequiredViewAsType(view, 2131296802, "field 'boostedSizeValueTextView'", TextView.class);
        TextView currentlyBoostedAppTextView = Utils.findRequiredViewAsType(view, 2131296803, "field 'currentlyBoostedAppTextView'", TextView.class);
        TextView mbLabel = Utils.findRequiredViewAsType(view, 2131296804, "field 'mbLabel'", TextView.class);
        PowerBoostAppAnimation powerBoostAppAnimation = Utils.findRequiredViewAsType(view, 2131296678, "field 'powerBoostAppAnimation'", PowerBoostAppAnimation.class);
        // The stop button's click goes to FragmentStopButtonClickHandler.
        Utils.findRequiredView(view, 2131296377, "method 'stopButtonOnClickListener'").setOnClickListener(new FragmentStopButtonClickHandler(this));
    }

    @Override
    public void unbind() {
    }
}
