/*
 * Assigns the activity's three view fields by resource id, using ButterKnife's helper that throws
 * if a view is missing or has the wrong type. unbind leaves the fields set.
 */
package apps.arcapps.cleaner.feature.appmanager;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.view.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppManagerActivity_ViewBinding implements Unbinder {

    /**
     * Must run before the activity reads fragmentActionLayout, mSlidingTabLayout or mViewPager,
     * which onCreate does right after ButterKnife.bind.
     */
    public AppManagerActivity_ViewBinding(AppManagerActivity target, View source) {
        target.fragmentActionLayout = Utils.findRequiredViewAsType(source, R.id.fragment_action_layout, "field 'fragmentActionLayout'", FrameLayout.class);
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_app_manager_sliding_tabs, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_app_manager_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
