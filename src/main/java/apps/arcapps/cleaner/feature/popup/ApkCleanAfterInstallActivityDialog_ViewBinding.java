/*
 * Assigns each of the activity's view fields by looking up a required view by id in the source
 * view and casting it to the field's type. findRequiredViewAsType throws if an id is missing or
 * has the wrong type, and uses the description string to name the field in the error. unbind does
 * nothing, so the fields stay assigned afterwards.
 */
package apps.arcapps.cleaner.feature.popup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;

public class ApkCleanAfterInstallActivityDialog_ViewBinding implements Unbinder {
  /**
   * ButterKnife.bind(activity) reaches this constructor with the activity's window decor view as
   * source.
   */
  public ApkCleanAfterInstallActivityDialog_ViewBinding(ApkCleanAfterInstallActivityDialog target,
      View source) {
    target.cancelButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.checkBoxText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.checkbox_text, "field 'checkBoxText'", TextView.class);
    target.confirmButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", Button.class);
    target.dontAskAgain =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dont_ask_again, "field 'dontAskAgain'", CheckBox.class);
    target.iconView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.labelView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.label, "field 'labelView'", TextView.class);
    target.messageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
