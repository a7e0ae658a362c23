/*
 * Looks up the result header, the freed-amount text and the title text by id and assigns them to
 * the activity's fields. Binding fails when any view is missing or has another type, and unbind
 * does nothing.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PowerBoostCleanActivity_ViewBinding implements Unbinder {
  public PowerBoostCleanActivity_ViewBinding(PowerBoostCleanActivity target, View source) {
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount_background_clean, "field 'amountTextView'", TextView.class);
    target.memoryCleanTitle = Utils.findRequiredViewAsType(source, R.id.memory_clean_background, "field 'memoryCleanTitle'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_background_clean, "field 'titleTextView'", TextView.class);
  }

  @Override public void unbind() {}
}
