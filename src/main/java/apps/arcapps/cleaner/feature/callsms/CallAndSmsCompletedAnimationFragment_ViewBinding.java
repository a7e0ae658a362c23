/*
 * Fills the fragment's animation base view and caption text view by id from the view inflated in
 * onCreateView, where ButterKnife.bind looks up this class. Each lookup throws with the field's
 * name if the view is missing, and the caption lookup also throws if the view is not a TextView.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.View;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CallAndSmsCompletedAnimationFragment_ViewBinding implements Unbinder {
    public CallAndSmsCompletedAnimationFragment_ViewBinding(CallAndSmsCompletedAnimationFragment target, View view) {
        target.animationBase = Utils.findRequiredView(view, R.id.animation_base, "field 'animationBase'");
        target.captionTextView = Utils.findRequiredViewAsType(view, R.id.caption_text_view, "field 'captionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
