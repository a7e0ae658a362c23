/*
 * Binds the battery saver suggestion screen: the start button gets a click listener built from
 * this binding and the target activity.
 */
package apps.arcapps.cleaner.feature.suggestions;

import android.view.View;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Throws if the layout lacks the start button.
 */
public class BatterySaverSuggestionActivity_ViewBinding implements Unbinder {
    public BatterySaverSuggestionActivity_ViewBinding(BatterySaverSuggestionActivity target, View source) {
        View view = Utils.findRequiredView(source, R.id.start_saving_button, "method 'startSaving'");
        view.setOnClickListener(new BatterySaverClickListener(this, target));
    }

    /**
     * Nothing is released; the listener stays on the button.
     */
    @Override
    public void unbind() {
    }
}
