/*
 * Binds the muted notification screen to its activity: the list and the empty-state text go into
 * the activity's fields, and two views, the clear-all icon and the clear-all text, each get their
 * own click listener built from this binding and the target.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MutedNotificationHolderActivity_ViewBinding implements Unbinder {
  public MutedNotificationHolderActivity_ViewBinding(MutedNotificationHolderActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.muted_notification_list, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.muted_notification_empty, "field 'emptyView'", TextView.class);
    // Each findRequiredView call throws if its id is missing from the layout, so both the icon and
    // the text must exist.
    Utils.findRequiredView(source, R.id.notificationHeaderClearAllIcon, "method 'clearAllOnClick'")
        .setOnClickListener(new ClearAllIconClickListener(this, target));
    Utils.findRequiredView(source, R.id.notificationHeaderClearAllText, "method 'clearAllOnClick'")
        .setOnClickListener(new ClearAllTextClickListener(this, target));
  }

  /**
   * Nothing is released here; the fields and listeners set in the constructor stay in place.
   */
  @Override
  public void unbind() {
  }
}
