package apps.arcapps.cleaner.feature.junk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the fragment's fields to their views; a required view missing from the layout throws at
 * bind time.
 */
public class JunkCleanAnimationFragment_ViewBinding implements Unbinder {
    public JunkCleanAnimationFragment_ViewBinding(JunkCleanAnimationFragment target, View source) {
        target.animationBase = Utils.findRequiredView(source, 2131296324, "field 'animationBase'");
        target.animationJunkIcon = Utils.findRequiredViewAsType(source, 2131296545, "field 'animationJunkIcon'", ImageView.class);
        target.captionTextView = Utils.findRequiredViewAsType(source, 2131296403, "field 'captionTextView'", TextView.class);
        target.sizeValueTextView = Utils.findRequiredViewAsType(source, 2131296810, "field 'sizeValueTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
