/*
 * Fills the activity's six view fields by id from its content view; ButterKnife.bind(this) in
 * onCreate relies on this before any field is used. Several ids differ in name from their fields,
 * for example fileCount for the total text, emptyFileCountView for the empty-state container and
 * revealGenericFileEndBubble for the transition bubble. So go by the field names for each view's
 * role here. Each lookup throws with the field's name if the view is missing or has the wrong
 * type.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CallDetailActivity_ViewBinding implements Unbinder {
    public CallDetailActivity_ViewBinding(CallDetailActivity target, View view) {
        target.actionButton = Utils.findRequiredViewAsType(view, R.id.actionButton, "field 'actionButton'", Button.class);
        target.allCallsCheckbox = Utils.findRequiredViewAsType(view, R.id.checkBoxSelectAll, "field 'allCallsCheckbox'", CheckBox.class);
        target.emptyCallLogContainer = Utils.findRequiredViewAsType(view, R.id.emptyFileCountView, "field 'emptyCallLogContainer'", FrameLayout.class);
        target.revealEndTransitionBubble = Utils.findRequiredView(view, R.id.revealGenericFileEndBubble, "field 'revealEndTransitionBubble'");
        target.stickyListHeadersListView = Utils.findRequiredViewAsType(view, R.id.stickyListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
        target.totalCallsTextView = Utils.findRequiredViewAsType(view, R.id.fileCount, "field 'totalCallsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
