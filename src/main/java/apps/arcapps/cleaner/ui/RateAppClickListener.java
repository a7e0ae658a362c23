package apps.arcapps.cleaner.ui;

import android.view.View;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.utils.AppUtils2;

class RateAppClickListener implements View.OnClickListener {
    final TopActivity activity;

    RateAppClickListener(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the application context with this package name; the drawer is not closed
        // afterwards.
        AppUtils2.openInStore("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), App.getInstance());
    }
}
