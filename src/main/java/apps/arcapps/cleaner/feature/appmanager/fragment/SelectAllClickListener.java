/*
 * Passes the select-all checkbox's state to the adapter's selectAll, so the rows follow the box on
 * each click.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
    final ApkFragment fragment;

    SelectAllClickListener(ApkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.adapter.selectAll(fragment.selectAllCheckBox.isChecked());
    }
}
