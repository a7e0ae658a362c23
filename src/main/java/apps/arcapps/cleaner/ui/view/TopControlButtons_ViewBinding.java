/*
 * Connects TopControlButtons to its inflated layout. For each of six ids it finds the view in
 * source, casts it to Button, stores it in the matching field of target, and attaches a click
 * listener built from this binding and the target. The order of the six lookups does not matter,
 * since each is independent.
 */
package apps.arcapps.cleaner.ui.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import apps.arcapps.cleaner.R;

public class TopControlButtons_ViewBinding implements Unbinder {
    public TopControlButtons_ViewBinding(final TopControlButtons target, View source) {
        View view;
        // ButterKnife's findRequiredView throws with this description if the id is absent from
        // source, and castView throws if the view is not a Button. A layout missing any of these
        // ids therefore fails when binding, not later.
        view = Utils.findRequiredView(source, R.id.button_continue_status, "field 'mAppsButton' and method 'onClick'");
        // The button_continue_status view is stored as mAppsButton.
        target.mAppsButton = Utils.castView(view, R.id.button_continue_status, "field 'mAppsButton'", Button.class);
        view.setOnClickListener(new AppsButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_call_exception, "field 'mCallButton' and method 'onClick'");
        target.mCallButton = Utils.castView(view, R.id.button_call_exception, "field 'mCallButton'", Button.class);
        view.setOnClickListener(new CallButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_games, "field 'mGameButton' and method 'onClick'");
        target.mGameButton = Utils.castView(view, R.id.button_games, "field 'mGameButton'", Button.class);
        view.setOnClickListener(new GameButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_history, "field 'mHistoryButton' and method 'onClick'");
        target.mHistoryButton = Utils.castView(view, R.id.button_history, "field 'mHistoryButton'", Button.class);
        view.setOnClickListener(new HistoryButtonClickListener(this, target));
        // The button_cpu view is stored as mJunkButton.
        view = Utils.findRequiredView(source, R.id.button_cpu, "field 'mJunkButton' and method 'onClick'");
        target.mJunkButton = Utils.castView(view, R.id.button_cpu, "field 'mJunkButton'", Button.class);
        view.setOnClickListener(new JunkButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_memory, "field 'mMemoryButton' and method 'onClick'");
        target.mMemoryButton = Utils.castView(view, R.id.button_memory, "field 'mMemoryButton'", Button.class);
        view.setOnClickListener(new MemoryButtonClickListener(this, target));
    }

    /**
     * unbind does nothing here, so after it is called the target keeps its Button references and
     * the listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
