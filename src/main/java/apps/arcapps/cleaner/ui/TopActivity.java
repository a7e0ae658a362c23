/*
 * Home screen of the cleaner: it shows memory and storage usage in a top section, hosts a
 * navigation drawer whose entries are handled by small listener classes, and manages a home dialog
 * ad overlay. Views come from ButterKnife bindings and from a ViewStub that is inflated only when
 * first needed. onResume refreshes the usage figures and, unless an ad was shown within the past
 * hour, queues HomeAdLoadTask. Its HomeAdListener calls back into showAd or AdViewShowTask, and
 * those set adShown and adShownTime, which the next onResume reads. The back button and the close
 * buttons hide the overlay.
 */
package apps.arcapps.cleaner.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Map;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.ad.AdManager;
import apps.arcapps.cleaner.ad.AdSlot;
import apps.arcapps.cleaner.ad.InterstitialAdManager;
import apps.arcapps.cleaner.analytics.Analytics;
import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.feature.junk.model.FileUtils;
import apps.arcapps.cleaner.feature.memory.MemoryInfo;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.ui.view.DrawerItem;
import apps.arcapps.cleaner.utils.FontApplier;
import apps.arcapps.cleaner.utils.FontManager;
import apps.arcapps.imageloader.ImageLoader;
import apps.arcapps.imageloader.core.ImageSize;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;

public class TopActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set, together with toolbar and topSectionView, by TopActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate; the listener classes in this package read these
     * package-private fields directly.
     */
    DrawerLayout drawerLayout;

    Toolbar toolbar;

    TopSectionView topSectionView;

    ActionBarDrawerToggle drawerToggle;
    /**
     * True once an ad has been placed in the overlay; onResume clears it after an hour so a new
     * request can be made.
     */
    boolean adShown;
    /**
     * Wall-clock milliseconds of the last ad display, or 0 when none has been shown.
     */
    long adShownTime;

    ViewGroup adContainer;

    private View overlayHeader;

    /**
     * This view and the ad views below it stay null until ensureAdViewInflated inflates the stub,
     * so callers check adOverlay for null before touching them.
     */
    View adOverlay;
    View loadingView;
    private ImageView adImage;
    private TextView adTitle;
    private TextView adBody;
    private TextView adCallToAction;
    private DrawerItem rateItem;
    private DrawerItem notificationItem;
    private ImageView adIcon;

    /**
     * Whether the drawer icon signals a new feature; onCreate sets it from the stored preference,
     * and DrawerStateListener clears it when the drawer opens.
     */
    boolean showNewFeatureBadge;

    public TopActivity() {
        this.adShown = false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        ButterKnife.bind(this);

        // The preference has three states: -1 (absent) is the first launch, so 1 is stored and the
        // badge shown; 1 keeps showing the badge until the drawer opens; 0 means it was already
        // seen. Any other value leaves the flag at its default, false.
        int newFeatureDrawerVisible = GlobalPreferences.INSTANCE
                .getInt("navigation_drawer_new_feature", -1);
        if (newFeatureDrawerVisible == -1) {
            GlobalPreferences.INSTANCE.putInt("navigation_drawer_new_feature", 1);
            showNewFeatureBadge = true;
        } else if (newFeatureDrawerVisible == 0) {
            showNewFeatureBadge = false;
        } else if (newFeatureDrawerVisible == 1) {
            showNewFeatureBadge = true;
        }

        FrameLayout dialogContainer = (FrameLayout) findViewById(R.id.dialog_container);
        // Passes the window and dialog container to CommonUtils.setTranslucentStatusBar before the toolbar is set up.
        androidx.core.app.CommonUtils.setTranslucentStatusBar(this, getWindow(), dialogContainer);

        // toolbar is only filled by ButterKnife.bind above, so this has to come after binding.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        View rootView = ButterKnife.findById(this, R.id.main_holder);

        FontManager.getInstance(this);
        FontApplier.applyFont(rootView, FontManager.getInstance(this).getBodyFonts());

        // The toggle links the toolbar's navigation button to the drawer; the navigation icon is
        // then replaced with the app's menu drawable.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 
                R.string.drawer_open_content_desc, R.string.drawer_close_content_desc);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_navmenu));
        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.setDrawerListener(new DrawerStateListener(this));

        // Each drawer entry gets its own listener holding this activity; every one except the rate
        // entry closes the drawer after 200 ms.
        notificationItem = (DrawerItem) ButterKnife.findById(this, R.id.filter_notification);
        MaterialRippleLayout appManagerItem = (DrawerItem) ButterKnife.findById(this, R.id.app_manager);
        MaterialRippleLayout settingsItem = (DrawerItem) ButterKnife.findById(this, R.id.settings);
        rateItem = (DrawerItem) ButterKnife.findById(this, R.id.rate_app);
        MaterialRippleLayout aboutItem = (DrawerItem) ButterKnife.findById(this, R.id.about);

        notificationItem.setOnClickListener(new NotificationClickListener(this));
        appManagerItem.setOnClickListener(new AppManagerClickListener(this));
        settingsItem.setOnClickListener(new SettingsClickListener(this));
        rateItem.setOnClickListener(new RateAppClickListener(this));
        aboutItem.setOnClickListener(new AboutClickListener(this));

        // The notification entry is hidden whenever CommonUtils.canReadNotifications() returns false.
        if (!androidx.core.app.CommonUtils.canReadNotifications()) {
            ButterKnife.findById(this, R.id.filter_notification).setVisibility(View.GONE);
        }

        TextView heroText = (TextView) ButterKnife.findById(this, R.id.hero_learn_more);
        FontManager.getInstance(this);
        FontApplier.applyFont(heroText, FontManager.getInstance(this).getBodyFonts());

        Analytics.logEventInContext(this, "adclick", "home_show");
        Analytics.logEventInContext(this, "home", "in");
        // Resetting here means a freshly created activity always requests an ad on its first
        // onResume, since adShownTime 0 skips the hourly check there.
        adShown = false;
        adShownTime = 0;
    }

    /**
     * Used by SplashLaunchTask to open this screen.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, TopActivity.class);
    }

    /**
     * Implemented by the bound top section view; onResume passes it used and total byte counts.
     */
    public interface TopSectionView {
        void setMemoryUsageParams(long usedBytes, long totalBytes);

        void setStorageUsageParams(long usedBytes, long totalBytes);
    }

    /**
     * Wrapper that HomeAdListener builds with a null argument and fills with a slot before calling
     * showAd.
     */
    static class AdHolder {
        public AdSlot slot;

        AdHolder(HomeAdLoadTask homeAdLoadTask) {

        }
    }


    /**
     * Back first closes a visible ad overlay. Otherwise it gives the interstitial manager a chance
     * to show an ad, and only leaves the screen when tryShow returns false.
     */
    @Override
    public void onBackPressed() {
        if (adOverlay != null && adOverlay.getVisibility() == View.VISIBLE) {
            adOverlay.setVisibility(View.GONE);
        } else if (!InterstitialAdManager.getInstance(App.getInstance()).tryShow()) {
            super.onBackPressed();
        }
    }

    /**
     * Handles both ad close buttons and hides the overlay for either: ad_close_btn inside an
     * injected ad view (wired by AdViewShowTask) and ad_close_btn_top on the overlay (wired in
     * ensureAdViewInflated).
     */
    @Override
    public void onClick(View view) {
        if (view != null && (view.getId() == R.id.ad_close_btn || view.getId() == R.id.ad_close_btn_top)
                && adOverlay != null) {
            adOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the ad overlay stub at most once and caches its child views. A ViewStub can only be
     * inflated once, so the null check on adOverlay keeps repeat calls from failing; the overlay
     * starts invisible until an ad fills it.
     */
    final void ensureAdViewInflated() {
        if (adOverlay == null) {
            adOverlay = ((ViewStub) findViewById(R.id.ad_view_stub)).inflate();
            adOverlay.setVisibility(View.INVISIBLE);
            loadingView = adOverlay.findViewById(R.id.loading_view);
            adContainer = (ViewGroup) adOverlay.findViewById(R.id.ad_container);
            overlayHeader = adOverlay.findViewById(R.id.ad_view);
            findViewById(R.id.ad_close_btn_top).setOnClickListener(this);
            adIcon = (ImageView) adOverlay.findViewById(R.id.ad_icon);
            adImage = (ImageView) adOverlay.findViewById(R.id.ad_image);
            adTitle = (TextView) adOverlay.findViewById(R.id.ad_title);
            adBody = (TextView) adOverlay.findViewById(R.id.ad_body);
            adCallToAction = (TextView) adOverlay.findViewById(R.id.ad_call_to_action);
        }
    }

    /**
     * Called by the drawer entry listeners after they start their screen; CloseDrawerTask then
     * closes the drawer 200 ms later on the main handler.
     */
    final void closeDrawerDelayed() {
        AppExecutor.getMainHandler().postDelayed(new CloseDrawerTask(this), 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        supportInvalidateOptionsMenu();
        // Memory usage passes the "Active" value from MemoryInfo's map as the used bytes, against
        // total memory.
        long totalMemory = MemoryInfo.getTotalMemory();
        Map<String, Long> pkgMemInfo = MemoryInfo.getMemoryInfo();
        topSectionView.setMemoryUsageParams(pkgMemInfo.get("Active"), totalMemory);

        // Total is the primary external storage size: block count times block size, with both
        // widened to long before multiplying so large volumes don't overflow int. If FileUtils
        // reports a different total, it counts as a second volume and is added; for example, 64 GB
        // primary plus 32 GB reported gives 96 GB and secondVolume true, while equal figures are
        // counted once. Any exception gives 0.
        long totalStorage = 0;
        boolean secondVolume = false;
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            totalStorage = ((long) statFs.getBlockCount()) * ((long) statFs.getBlockSize());
            long externalTotal = FileUtils.getExternalTotalBytes();
            if (totalStorage != externalTotal) {
                totalStorage += externalTotal;
                secondVolume = true;
            }
        } catch (Exception e) {
            totalStorage = 0;
        }
        // Free space is measured the same way from free blocks; for example, 10 GB free plus 5 GB
        // on the second volume, within a 96 GB total, gives 15 GB. Any exception gives 0.
        long freeStorage = 0;
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            freeStorage = ((long) statFs.getFreeBlocks()) * ((long) statFs.getBlockSize());
            long externalFree = FileUtils.getExternalFreeBytes();
            // Free space from the second source is added only when its size was, and only if the
            // sum stays within the total, so used space never goes negative from this step.
            if (secondVolume && (freeStorage + externalFree) <= totalStorage) {
                freeStorage += externalFree;
            }
        } catch (Exception e) {
            freeStorage = 0;
        }
        // Used space is total minus free, so if both lookups fail this reports 0 of 0.
        topSectionView.setStorageUsageParams(totalStorage - freeStorage, totalStorage);
        // The home ad may be shown again once an hour has passed since the last one
        if (adShownTime > 0 && Math.abs(System.currentTimeMillis() - adShownTime) > 3600000) {
            // Because of Math.abs, a clock moved back by more than an hour also re-enables the ad.
            adShown = false;
        }
        // While no ad is shown, each resume queues another home ad request.
        if (!adShown) {
            AppExecutor.execute(new HomeAdLoadTask(this));
        }
        // The interstitial is preloaded on every resume, so onBackPressed's tryShow may have one
        // ready.
        InterstitialAdManager.getInstance(App.getInstance()).preload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the home dialog ad held by AdManager when the activity is destroyed.
        AdManager.getInstance().releaseAd(AdConfig.AdType.HOME_DIALOG);
    }

    /**
     * Called by HomeAdListener and does nothing when the slot is null. AdManager renders the ad
     * into overlayHeader; then the overlay is revealed, the loading view hidden and the shown time
     * recorded for onResume's hourly check.
     */
    void showAd(AdHolder adHolder) {
        if (adHolder.slot != null) {
            // The icon target size is 70 converted through CommonUtils.dpToPx for this context.
            int iconSize = androidx.core.app.CommonUtils.dpToPx(this, 70.0f);
            new ImageSize(iconSize, iconSize);
            ImageLoader.getInstance();
            // The home slot's ad is shown in the overlay's ad view.
            ensureAdViewInflated();
            AdManager.getInstance().showAd(AdConfig.AdType.HOME_DIALOG, overlayHeader);
            overlayHeader.setVisibility(View.VISIBLE);
            adOverlay.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
            adShown = true;
            adShownTime = System.currentTimeMillis();
        }
    }
}
