package apps.arcapps.cleaner.feature.junk;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

public class JunkActivity_ViewBinding implements Unbinder {
    /**
     * Binds the result views by id. The boost button tap is sent to JunkActivity.onClick, which
     * checks the scan state.
     */
    public JunkActivity_ViewBinding(final JunkActivity target, View source) {
        View view = butterknife.internal.Utils.findRequiredView(source, 2131296585, "field 'mBoostButton' and method 'onClick'");
        target.mBoostButton = butterknife.internal.Utils.castView(view, 2131296585, "field 'mBoostButton'", Button.class);
        view.setOnClickListener(new JunkBoostButtonClickListener(this, target));
        target.mCleaningSize = butterknife.internal.Utils.findRequiredViewAsType(source, 2131296589, "field 'mCleaningSize'", TextView.class);
        target.mCleaningSizeSuffix = butterknife.internal.Utils.findRequiredViewAsType(source, 2131296591, "field 'mCleaningSizeSuffix'", TextView.class);
        target.mFreeableText = butterknife.internal.Utils.findRequiredViewAsType(source, 2131296590, "field 'mFreeableText'", TextView.class);
        target.mListView = butterknife.internal.Utils.findRequiredViewAsType(source, 2131296583, "field 'mListView'", ExpandableListView.class);
        target.mProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, 2131296586, "field 'mProgressBar'", ProgressBar.class);
        target.mRunningText = butterknife.internal.Utils.findRequiredViewAsType(source, 2131296587, "field 'mRunningText'", TextView.class);
        target.mStatusText = butterknife.internal.Utils.findRequiredViewAsType(source, 2131296588, "field 'mStatusText'", TextView.class);
        // Bound as a plain View because only visibility and scale are changed.
        target.revealEndTransitionBubble = butterknife.internal.Utils.findRequiredView(source, 2131296695, "field 'revealEndTransitionBubble'");
    }

    @Override
    public void unbind() {
    }
}
