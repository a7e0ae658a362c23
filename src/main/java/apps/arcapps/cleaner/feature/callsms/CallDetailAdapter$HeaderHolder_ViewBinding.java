/*
 * Binds the header holder's title by id when the adapter creates a HeaderHolder; the lookup throws
 * with the field's name if the header layout has no TextView with that id.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.View;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CallDetailAdapter$HeaderHolder_ViewBinding implements Unbinder {
    public CallDetailAdapter$HeaderHolder_ViewBinding(CallDetailAdapter.HeaderHolder target, View view) {
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
