/*
 * Binds InstalledFragment's list and progress bar by id after the base binding fills the shared
 * count and sort-label fields; a missing id makes the lookup fail with the field name.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;

import butterknife.internal.Utils;

public class InstalledFragment_ViewBinding extends AppBaseFragment_ViewBinding {
    public InstalledFragment_ViewBinding(InstalledFragment target, View source) {
        super(target, source);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.installed_progress_bar, "field 'progressBar'", ProgressBar.class);
    }
}
