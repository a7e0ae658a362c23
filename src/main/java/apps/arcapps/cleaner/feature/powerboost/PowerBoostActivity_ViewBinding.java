/*
 * Looks up PowerBoostActivity's required views by id, assigns them to its fields, and attaches the
 * action button's click handler. findRequiredView and its typed variants throw if a view is
 * missing or of the wrong type, and the quoted strings name the field or method in that error.
 * unbind does nothing, so the fields keep their views.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.view.RevealButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PowerBoostActivity_ViewBinding implements Unbinder {
    public PowerBoostActivity_ViewBinding(PowerBoostActivity powerBoostActivity, View view) {
        // Looked up once and used twice: it is cast into actionRevealButton and also given the
        // click listener.
        View actionView = Utils.findRequiredView(view, R.id.action_reveal_button, "field 'actionRevealButton' and method 'onClick'");
        powerBoostActivity.actionRevealButton = Utils.castView(actionView, R.id.action_reveal_button, "field 'actionRevealButton'", RevealButton.class);
        // The action button's click goes to PowerBoostActivity.onClick through
        // ActionButtonClickHandler.
        actionView.setOnClickListener(new ActionButtonClickHandler(this, powerBoostActivity));
        powerBoostActivity.cleanupSizeTextView = Utils.findRequiredViewAsType(view, R.id.cleanup_size_text_view, "field 'cleanupSizeTextView'", TextView.class);
        powerBoostActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        powerBoostActivity.revealEndTransitionBubble = Utils.findRequiredView(view, R.id.reveal_end_transition_bubble, "field 'revealEndTransitionBubble'");
        powerBoostActivity.selectedAppCountTextView = Utils.findRequiredViewAsType(view, R.id.selected_app_count_text_view, "field 'selectedAppCountTextView'", TextView.class);
        powerBoostActivity.empty_files = Utils.findRequiredViewAsType(view, R.id.empty_files, "field 'empty_files'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
