/*
 * Switches the preinstalled-apps view between enabled and disabled apps when the radio selection
 * changes, then refreshes the button label and the adapter's filter.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.widget.RadioGroup;

import apps.arcapps.cleaner.R;

class AppsFilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final PreInstalledFragment fragment;

    AppsFilterCheckedListener(PreInstalledFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current selection instead of checkedId; an unknown id keeps the
        // previous filter, yet the label and adapter are still refreshed.
        switch (fragment.mRadioGroup.getCheckedRadioButtonId()) {
            case R.id.m_enable_button:
                fragment.filter = PreInstalledFragment.AppsToShow.ENABLED;
                break;
            case R.id.m_disable_button:
                fragment.filter = PreInstalledFragment.AppsToShow.DISABLED;
                break;
            default:
                break;
        }
        fragment.updateButtonText();
        fragment.adapter.setAppsToShow(fragment.filter);
    }

}
