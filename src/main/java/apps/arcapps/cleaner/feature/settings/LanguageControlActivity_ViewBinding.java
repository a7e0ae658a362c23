/*
 * Binds the activity's language RecyclerView into its field; the lookup throws if the id is
 * missing or is not a RecyclerView, and unbinding leaves the field set.
 */
package apps.arcapps.cleaner.feature.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LanguageControlActivity_ViewBinding implements Unbinder {
  public LanguageControlActivity_ViewBinding(LanguageControlActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_language_control_list, "field 'recyclerView'", RecyclerView.class);
  }

    @Override
    public void unbind() {
    }
}
