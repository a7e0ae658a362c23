/*
 * Reacts to page selection in the app manager. It announces the new page title for accessibility,
 * moves the selected fragment's content view into the activity's action layout, and asks that
 * fragment to request its permission. The scroll callbacks do nothing.
 */
package apps.arcapps.cleaner.feature.appmanager;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import apps.arcapps.cleaner.feature.appmanager.fragment.AppBaseFragment;

class TabPageListener implements ViewPager.OnPageChangeListener {

    final AppManagerActivity activity;

    TabPageListener(final AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onPageSelected(final int position) {
        this.activity.mSlidingTabLayout.announceForAccessibility(this.activity.pagerAdapter.getPageTitle(position).toString());
        updateLayoutTree(position, this.activity);
        tryRequestPermission(position, this.activity);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    private void tryRequestPermission(final int position, final AppManagerActivity activity) {
        AppBaseFragment fragment = activity.pagerAdapter.getFragment(position);
        // Pages for which the adapter returns no fragment skip the request.
        if (fragment != null) {
            fragment.requestPermission();
        }
    }

    /**
     * Same swap as AdapterRefreshListener, but for the given position instead of the pager's
     * current item; a missing fragment or view leaves the layout empty.
     */
    private void updateLayoutTree(final int position, final AppManagerActivity activity) {
        activity.fragmentActionLayout.removeAllViews();
        AppBaseFragment fragment = activity.pagerAdapter.getFragment(position);
        if (fragment != null) {
            View view = fragment.getOrCreateContentView();
            if (view != null) {
                activity.fragmentActionLayout.addView(view);
            }
        }
    }
}
