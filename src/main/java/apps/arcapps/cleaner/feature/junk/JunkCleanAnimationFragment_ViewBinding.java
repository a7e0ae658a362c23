/*
 * Fills the four view fields of JunkCleanAnimationFragment by id from the inflated view. The Utils
 * lookups fail with an exception that names the field when an id is missing or has the wrong type.
 * All of the work happens in the constructor, and unbind clears nothing.
 */
package apps.arcapps.cleaner.feature.junk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import apps.arcapps.cleaner.R;

public class JunkCleanAnimationFragment_ViewBinding implements Unbinder {
    public JunkCleanAnimationFragment_ViewBinding(JunkCleanAnimationFragment target, View source) {
        // Fetched as a plain View with no type check, since the fragment only needs it for alpha
        // animation.
        target.animationBase = Utils.findRequiredView(source, R.id.animation_base, "field 'animationBase'");
        target.animationJunkIcon = Utils.findRequiredViewAsType(source, R.id.animation_junk_icon, "field 'animationJunkIcon'", ImageView.class);
        target.captionTextView = Utils.findRequiredViewAsType(source, R.id.caption_text_view, "field 'captionTextView'", TextView.class);
        target.sizeValueTextView = Utils.findRequiredViewAsType(source, R.id.size_value_text_view, "field 'sizeValueTextView'", TextView.class);
    }

    /**
     * Leaves every bound field set.
     */
    @Override
    public void unbind() {
    }
}
