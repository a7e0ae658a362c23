/*
 * Binds PreInstalledFragment's radio buttons, radio group, list and progress bar by id after the
 * base binding fills the shared count and sort-label fields. Each lookup fails with the field's
 * name when its id is absent, and actionButton is not bound here because createContentView sets it
 * from the bottom-bar layout.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;

import butterknife.internal.Utils;

public final class PreInstalledFragment_ViewBinding extends AppBaseFragment_ViewBinding {
    public PreInstalledFragment_ViewBinding(PreInstalledFragment target, View source) {
        super(target, source);

        target.mDisableButton = Utils.findRequiredViewAsType(source, R.id.m_disable_button, "field 'mDisableButton'", RadioButton.class);
        target.mEnableButton = Utils.findRequiredViewAsType(source, R.id.m_enable_button, "field 'mEnableButton'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.m_radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.preinstalled_progress_bar, "field 'progressBar'", ProgressBar.class);
    }
}
