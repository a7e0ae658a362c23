package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

/**
 * Binds the radio controls, list and progress bar on top of the shared views.
 */
public final class PreInstalledFragment_ViewBinding extends AppBaseFragment_ViewBinding {
    public PreInstalledFragment_ViewBinding(PreInstalledFragment target, View source) {
        super(target, source);

        target.mDisableButton = Utils.findRequiredViewAsType(source, 2131296326, "field 'mDisableButton'", RadioButton.class);
        target.mEnableButton = Utils.findRequiredViewAsType(source, 2131296327, "field 'mEnableButton'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, 2131296471, "field 'mRadioGroup'", RadioGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131296693, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, 2131296488, "field 'progressBar'", ProgressBar.class);
    }
}
