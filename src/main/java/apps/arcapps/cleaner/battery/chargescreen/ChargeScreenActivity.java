package apps.arcapps.cleaner.battery.chargescreen;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.battery.view.ChargeScreenTextFragment;
import apps.arcapps.cleaner.ui.base.BaseActivity;

/**
 * Full-screen charge screen shown over the lock screen. It finishes as soon as the user swipes to
 * another page.
 */
public class ChargeScreenActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    static {
        ChargeScreenActivity.class.getSimpleName();
    }
    private ViewPager pager;
    private PageInfo[] pages = new PageInfo[2];

    // Finish once a page scroll has settled
    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 means the pager has settled; only a settle on page 0 finishes. The delay lets
        // the swipe animation complete before finishing.
        if (state == 0 && pager.getCurrentItem() == 0) {
            AppExecutor.getMainHandler().postDelayed(new FinishActivityTask(this), 250L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 removes the title bar, and this must be requested before setContentView.
        requestWindowFeature(1);
        Window window = getWindow();
        // Flag 1024 makes the window full screen.
        window.setFlags(1024, 1024);
        // Show over the lock screen
        window.addFlags(524288);
        KeyguardManager km = (KeyguardManager) getSystemService("keyguard");
        // Dismiss the keyguard only when it is not secured
        if (km == null ? true : !km.isKeyguardSecure()) {
            window.addFlags(4194304);
        }
        // Turn the screen on
        window.addFlags(2097152);
        setContentView(2131492899);
        PageInfo pageDragCome = new PageInfo();
        pageDragCome.title = "type_0";
        pageDragCome.fragment = new ChargeScreenTextFragment();
        this.pages[0] = pageDragCome;
        PageInfo pageChargingSuccess = new PageInfo();
        pageChargingSuccess.title = "type_1";
        pageChargingSuccess.fragment = new BatteryChargeFragment();
        this.pages[1] = pageChargingSuccess;
        // Removes fragments left by a previous instance, so the pager's fragments are not
        // duplicated after recreation. Failures are ignored.
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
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
        this.pager = (ViewPager) findViewById(2131296360);
        this.pager.setAdapter(new ChargePagerAdapter(getSupportFragmentManager()));
        this.pager.setOffscreenPageLimit(1);
        // Opens on the charge page, so swiping to page 0 scrolls and finishes the activity.
        this.pager.setCurrentItem(1);
        this.pager.addOnPageChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= 19) {
            // Waits a second so that the window is shown before the system bars are hidden.
            AppExecutor.getMainHandler().postDelayed(new HideSystemUiTask(this), 1000L);
        }
    }

    @Override
    public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int state) {
    }

    class ChargePagerAdapter extends FragmentPagerAdapter {
        public ChargePagerAdapter(androidx.fragment.app.FragmentManager fm) {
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

    /**
     * NEW_TASK allows starting from a non-activity context. The launch is delayed by half a
     * second.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ChargeScreenActivity.class);
        intent.addFlags(268435456);
        AppExecutor.getMainHandler().postDelayed(new StartActivityTask(context, intent), 500L);
    }

    class PageInfo {
        String title;
        ChargeFragment fragment;
        PageInfo() {
        }
    }
}
