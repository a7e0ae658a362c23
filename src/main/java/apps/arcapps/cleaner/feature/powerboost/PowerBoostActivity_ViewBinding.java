package apps.arcapps.cleaner.feature.powerboost;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.ui.view.RevealButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the activity's views by id. A missing view fails at bind time, with the field name in the
 * message.
 */
public class PowerBoostActivity_ViewBinding implements Unbinder {
    public PowerBoostActivity_ViewBinding(PowerBoostActivity powerBoostActivity, View view) {
        View actionView = Utils.findRequiredView(view, 2131296679, "field 'actionRevealButton' and method 'onClick'");
        powerBoostActivity.actionRevealButton = Utils.castView(actionView, 2131296679, "field 'actionRevealButton'", RevealButton.class);
        // The action button's click goes to PowerBoostActivity.onClick through
        // ActionButtonClickHandler.
        actionView.setOnClickListener(new ActionButtonClickHandler(this, powerBoostActivity));
        powerBoostActivity.cleanupSizeTextView = Utils.findRequiredViewAsType(view, 2131296786, "field 'cleanupSizeTextView'", TextView.class);
        powerBoostActivity.recyclerView = Utils.findRequiredViewAsType(view, 2131296693, "field 'recyclerView'", RecyclerView.class);
        powerBoostActivity.revealEndTransitionBubble = Utils.findRequiredView(view, 2131296695, "field 'revealEndTransitionBubble'");
        powerBoostActivity.selectedAppCountTextView = Utils.findRequiredViewAsType(view, 2131296721, "field 'selectedAppCountTextView'", TextView.class);
        powerBoostActivity.empty_files = Utils.findRequiredViewAsType(view, 2131296469, "field 'empty_files'", LinearLayout.class);
    }

    /**
     * Nothing is released on unbind. The bound references stay on the activity.
     */
    @Override
    public void unbind() {
    }
}
