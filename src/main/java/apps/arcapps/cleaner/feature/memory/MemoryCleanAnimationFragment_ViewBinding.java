/*
 * Fills the clean-animation fragment's base view, caption and size text fields from its inflated
 * layout. Each lookup throws if its id is missing, and the TextView lookups also throw on a view
 * of another type.
 */
package apps.arcapps.cleaner.feature.memory;

import android.view.View;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MemoryCleanAnimationFragment_ViewBinding implements Unbinder {
    public MemoryCleanAnimationFragment_ViewBinding(MemoryCleanAnimationFragment target, View source) {
        // animationBase is kept as a plain View, so any view type is accepted for that id.
        target.animationBase = Utils.findRequiredView(source, R.id.animation_base, "field 'animationBase'");
        target.captionTextView = Utils.findRequiredViewAsType(source, R.id.caption_text_view, "field 'captionTextView'", TextView.class);
        target.sizeValueTextView = Utils.findRequiredViewAsType(source, R.id.size_value_text_view, "field 'sizeValueTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
