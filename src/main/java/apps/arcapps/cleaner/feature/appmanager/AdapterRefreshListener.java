/*
 * Pager-adapter listener that runs when the adapter finishes an update. It puts the current page
 * fragment's content view into the activity's action layout, then calls clearListener on the
 * adapter. It reads the activity's package-private fields directly.
 */
package apps.arcapps.cleaner.feature.appmanager;

import android.view.View;

import apps.arcapps.cleaner.feature.appmanager.adapter.AppPagerAdapter;
import apps.arcapps.cleaner.feature.appmanager.fragment.AppBaseFragment;

class AdapterRefreshListener implements AppPagerAdapter.PagerListener {

    final AppManagerActivity activity;

    AdapterRefreshListener(AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinishUpdate() {
        updateLayoutTree(this.activity);
        this.activity.pagerAdapter.clearListener();
    }

    private void updateLayoutTree(final AppManagerActivity activity) {
        // Clearing first keeps at most one fragment view in the layout, and a missing fragment or
        // view leaves it empty.
        activity.fragmentActionLayout.removeAllViews();
        AppBaseFragment fragment = activity.pagerAdapter.getFragment(activity.mViewPager.getCurrentItem());
        if (fragment != null) {
            View view = fragment.getOrCreateContentView();
            if (view != null) {
                activity.fragmentActionLayout.addView(view);
            }
        }
    }
}
