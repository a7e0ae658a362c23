/*
 * Screen that shows app lists in a ViewPager with sliding tabs and lets the user change their sort
 * order. onCreate restores the saved sort type, gives it to the pager adapter and wires listeners
 * that keep the action layout in step with the visible page. The settings menu item opens a bottom
 * sheet whose choices SortOptionListener applies. Fields are package-private so the helper
 * listeners in this package can read and replace them.
 */
package apps.arcapps.cleaner.feature.appmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.feature.appmanager.adapter.AppPagerAdapter;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.ui.view.SlidingTabLayout;

import butterknife.ButterKnife;

public class AppManagerActivity extends BaseActivity {

    public static class SortChangedEvent {
        public final AppSortType sortType;

        public SortChangedEvent(AppSortType sortType) {
            this.sortType = sortType;
        }
    }

    /**
     * Holds the selected page fragment's content view; AdapterRefreshListener and TabPageListener
     * swap its child.
     */
    FrameLayout fragmentActionLayout;
    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewPager;
    AppPagerAdapter pagerAdapter;
    /**
     * The current sort choice, stored as its enum name under pref_key_sort_mode_string.
     */
    AppSortType sortType;
    private ViewPager.OnPageChangeListener pagerListener = new TabPageListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        ButterKnife.bind(this);
        // The stored value must be an enum name, since valueOf throws IllegalArgumentException for
        // any other string; name order is the default when nothing is stored.
        this.sortType = AppSortType.valueOf(GlobalPreferences.INSTANCE.getString("pref_key_sort_mode_string", AppSortType.SORT_BY_NAME.name()));
        pagerAdapter = new AppPagerAdapter(getSupportFragmentManager(), getBaseContext());
        pagerAdapter.setSortType(this.sortType);
        pagerAdapter.setListener(new AdapterRefreshListener(this));
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so their fragments are not
        // rebuilt on nearby tab switches.
        mViewPager.setOffscreenPageLimit(2);
        mSlidingTabLayout.setCustomTabView(R.layout.custom_tab, android.R.id.text1);
        // Each tab's page title doubles as its accessibility description.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            mSlidingTabLayout.setContentDescription(i, pagerAdapter.getPageTitle(i).toString());
        }
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setSelectedIndicatorColors(
                ContextCompat.getColor(this, android.R.color.white));
        mSlidingTabLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.ripple_gradient_purple_blue));
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setTabIndicator(R.mipmap.ic_tab_indicator);
        // Page changes are observed through the tab layout, which gets TabPageListener.
        mSlidingTabLayout.setOnPageChangeListener(pagerListener);
        setupToolbar(R.mipmap.ic_back, getString(R.string.home_screen_cpu_cooler_apps) + " " + getString(R.string.apps));
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.ripple_gradient_purple_blue));
        androidx.core.app.CommonUtils.setTranslucentStatusBar(this, getWindow(), toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_app_manager, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Items other than settings get the default handling.
            if (id != R.id.action_settings) {
                return super.onOptionsItemSelected(item);
            }
            com.cocosw.bottomsheet.BottomSheet.Builder dialog = new com.cocosw.bottomsheet.BottomSheet.Builder(this, R.style.BottomSheet_StyleDialog);
            dialog.sheet(R.menu.menu_sort_apps);
            dialog.listener(new SortOptionListener(this));
            dialog.build().show();
            return true;
        } catch (Throwable t) {
            // Any Throwable while building or showing the sheet is caught and reported as
            // unhandled.
            return false;
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AppManagerActivity.class);
    }
}
