/*
 * Binds the junk screen's views to the JunkActivity fields by resource id, and sets a click
 * listener on the boost button, which the binding's description ties to the activity's onClick.
 * The required lookups throw when an id is missing from the bound layout or a view has the wrong
 * type, so the layout must contain every id used here.
 */
package apps.arcapps.cleaner.feature.junk;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import apps.arcapps.cleaner.R;

public class JunkActivity_ViewBinding implements Unbinder {
    public JunkActivity_ViewBinding(final JunkActivity target, View source) {
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.m_boost_button, "field 'mBoostButton' and method 'onClick'");
        target.mBoostButton = butterknife.internal.Utils.castView(view, R.id.m_boost_button, "field 'mBoostButton'", Button.class);
        // The listener holds both the binding and the activity, so the button's clicks reach the
        // activity through it.
        view.setOnClickListener(new JunkBoostButtonClickListener(this, target));
        target.mCleaningSize = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.m_cleaning_size, "field 'mCleaningSize'", TextView.class);
        target.mCleaningSizeSuffix = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.m_cleaning_size_suffix, "field 'mCleaningSizeSuffix'", TextView.class);
        target.mFreeableText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.m_freeable_text, "field 'mFreeableText'", TextView.class);
        target.mListView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.m_list_view, "field 'mListView'", ExpandableListView.class);
        target.mProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.m_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mRunningText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.m_running_text, "field 'mRunningText'", TextView.class);
        target.mStatusText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.m_status_text, "field 'mStatusText'", TextView.class);
        // Bound as a plain View, since onClick uses only its visibility and its animated scale.
        target.revealEndTransitionBubble = butterknife.internal.Utils.findRequiredView(source, R.id.reveal_end_transition_bubble, "field 'revealEndTransitionBubble'");
    }

    @Override
    public void unbind() {
    }
}
