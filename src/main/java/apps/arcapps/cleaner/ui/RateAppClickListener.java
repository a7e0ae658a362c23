package apps.arcapps.cleaner.ui;

import android.view.View;

import apps.arcapps.cleaner.App;

class RateAppClickListener implements View.OnClickListener {
    final TopActivity activity;

    RateAppClickListener(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the application context with this package name; the drawer is not closed
        // afterwards.
        androidx.core.app.c_2.f(App.getInstance(), activity.getPackageName());
    }
}
