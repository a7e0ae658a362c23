/*
 * View binding for one language row: it looks up the checkbox and title into the holder's fields
 * and sends clicks on the whole row to the holder through ItemClickListener.
 */
package apps.arcapps.cleaner.feature.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LanguageAdapter$LanguageItemViewHolder_ViewBinding implements Unbinder {
  public LanguageAdapter$LanguageItemViewHolder_ViewBinding(final LanguageAdapter.LanguageItemViewHolder target,
      View source) {
    // The lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.row_list_item_language_checkbox, "field 'checkBox'", CheckBox.class);
    target.languageString = Utils.findRequiredViewAsType(source, R.id.row_list_item_language_title, "field 'languageString'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.row_list_item_language, "method 'onItemClick'");
    view.setOnClickListener(new ItemClickListener(this, target));
  }

    @Override
    public void unbind() {
    }
}
