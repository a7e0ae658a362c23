/*
 * Drawer listener that clears the new-feature badge the first time the drawer opens. It stores 0
 * under the preference key TopActivity reads in onCreate, resets the activity's flag and sets the
 * plain menu icon. The slide, close and state callbacks do nothing.
 */
package apps.arcapps.cleaner.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.data.preferences.GlobalPreferences;

class DrawerStateListener implements DrawerLayout.DrawerListener {
    final TopActivity activity;

    DrawerStateListener(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Guarded by the flag, so the preference write and icon change happen once, and later
        // opens skip them.
        if (activity.showNewFeatureBadge) {
            GlobalPreferences.INSTANCE.putInt("navigation_drawer_new_feature", 0);
            activity.showNewFeatureBadge = false;
            activity.toolbar.setNavigationIcon(ContextCompat.getDrawable(activity, R.drawable.ic_navmenu));
            activity.toolbar.invalidate();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
