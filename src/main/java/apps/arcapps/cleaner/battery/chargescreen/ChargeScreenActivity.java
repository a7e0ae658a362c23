/*
 * Full-screen activity that can show over the lock screen, with two swipeable fragment pages.
 * launch starts it after a delay from any context. onCreate sets the window flags, builds the
 * pages and opens the pager on page 1. Swiping back to page 0 and letting the scroll settle
 * schedules finish. Each resume hides the system bars again a second later.
 */
package apps.arcapps.cleaner.battery.chargescreen;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.battery.view.ChargeScreenTextFragment;
import apps.arcapps.cleaner.ui.base.BaseActivity;

public class ChargeScreenActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private ViewPager pager;
    /**
     * Indexed by pager position: 0 is the text page and 1 the battery charge page; getCount
     * reports this fixed length of 2.
     */
    private PageInfo[] pages = new PageInfo[2];

    // Finish once a page scroll has settled
    @Override
    public void onPageScrollStateChanged(int state) {
        // Only a settle on page 0 finishes. The delay lets the swipe animation complete before
        // finishing.
        if (state == ViewPager.SCROLL_STATE_IDLE && pager.getCurrentItem() == 0) {
            AppExecutor.getMainHandler().postDelayed(new FinishActivityTask(this), 250L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar must be removed before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Show over the lock screen
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // Dismiss the keyguard only when it is not secured
        if (km == null || !km.isKeyguardSecure()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        // Turn the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_charge_screen);
        PageInfo textPage = new PageInfo();
        textPage.title = "type_0";
        textPage.fragment = new ChargeScreenTextFragment();
        this.pages[0] = textPage;
        PageInfo chargePage = new PageInfo();
        chargePage.title = "type_1";
        chargePage.fragment = new BatteryChargeFragment();
        this.pages[1] = chargePage;
        FragmentManager fm = getSupportFragmentManager();
        // Removes any fragments the manager already holds, such as ones restored after recreation,
        // so that the adapter works with the new instances in pages. A failure here is ignored and
        // setup continues.
        try {
            FragmentTransaction transaction = fm.beginTransaction();
            if (fm.getFragments() != null) {
                for (Fragment fragment : fm.getFragments()) {
                    transaction.remove(fragment);
                }
            }
            transaction.commit();
        } catch (Exception e) {
        }
        this.pager = findViewById(R.id.charge_pager);
        this.pager.setAdapter(new ChargePagerAdapter(getSupportFragmentManager()));
        // With two pages, a limit of 1 keeps both fragments alive whichever one is shown.
        this.pager.setOffscreenPageLimit(1);
        // Opening on page 1 leaves page 0 as the swipe target that closes the screen.
        this.pager.setCurrentItem(1);
        this.pager.addOnPageChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is posted on every resume and runs a second later; the task does nothing if the
            // activity is already finishing by then.
            AppExecutor.getMainHandler().postDelayed(new HideSystemUiTask(this), 1000L);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Returns the very fragment objects held in pages, so each position always maps to the
     * instance built in onCreate.
     */
    class ChargePagerAdapter extends FragmentPagerAdapter {
        public ChargePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int index) {
            return ChargeScreenActivity.this.pages[index].title;
        }

        @Override
        public Fragment getItem(int index) {
            return ChargeScreenActivity.this.pages[index].fragment;
        }

        @Override
        public int getCount() {
            return ChargeScreenActivity.this.pages.length;
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ChargeScreenActivity.class);
        // NEW_TASK lets a non-activity context, such as a service or receiver, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The start is posted to the main handler for 500 ms later, so launch returns at once.
        AppExecutor.getMainHandler().postDelayed(new StartActivityTask(context, intent), 500L);
    }

    class PageInfo {
        String title;
        ChargeFragment fragment;
        PageInfo() {
        }
    }
}
