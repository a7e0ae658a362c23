/*
 * Drawer entry handler that opens the about screen for the given TopActivity, then asks it to
 * close its drawer after a short delay.
 */
package apps.arcapps.cleaner.ui;

import android.view.View;

import apps.arcapps.cleaner.feature.more.AboutActivity;

class AboutClickListener implements View.OnClickListener {
    final TopActivity activity;

    AboutClickListener(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AboutActivity.launch(activity);
        activity.closeDrawerDelayed();
    }
}
