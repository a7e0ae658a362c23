/*
 * Assigns the four annotated view fields of CallSmsActivity from the inflated layout by id, which
 * is why those fields are not private. Every lookup is required, so a layout missing any of these
 * ids fails at bind time.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CallSmsActivity_ViewBinding implements Unbinder {
  public CallSmsActivity_ViewBinding(CallSmsActivity target, View source) {
    // The Button and RecyclerView lookups are type-checked. The two plain View fields need no
    // cast.
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.btn_trigger, "field 'actionButton'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_call_log_types, "field 'recyclerView'", RecyclerView.class);
    target.revealEndTransitionBubble = Utils.findRequiredView(source, R.id.reveal_end_transition_bubble, "field 'revealEndTransitionBubble'");
    target.smallNativeAdView = Utils.findRequiredView(source, R.id.call_and_sms_small_native_ad_view, "field 'smallNativeAdView'");
  }

  @Override
  public void unbind() {
  }
}
