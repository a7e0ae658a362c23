/*
 * Screen that runs and reports the force-stop pass. On a fresh start it places a full-screen
 * animation view in a separate window, registers CleanActivityListener with the shared
 * ForceStopManager and starts the manager half a second later. The listener then fills in the
 * count of stopped apps and bytes freed, and adds the suggestions fragment. On recreation the
 * screen restores those two numbers, shows the result at once and, after layout, adds the
 * suggestions fragment unless the fragment manager already holds one. Destroying the screen
 * releases the banner ad, unregisters the listener, shuts the manager down and removes the overlay
 * window.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.feature.memory.MemoryInfo;
import apps.arcapps.cleaner.feature.suggestions.DialogAdLoader;
import apps.arcapps.cleaner.feature.suggestions.FeatureSuggestionsFragment;
import apps.arcapps.cleaner.feature.suggestions.FeatureSuggestionsManager;
import apps.arcapps.cleaner.feature.suggestions.LoadedAd;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

public class PowerBoostCleanActivity extends BaseActivity  {

  /**
   * Extra carrying the number of selected apps, which the animation view receives as its total.
   */
  private static final String EXTRA_TOTAL_APPS_TO_BOOST = "total_apps_to_boost";
  private static final String STATE_STOPPED_APP_COUNT = "stopped_app_count";
  private static final String STATE_MB_FREED = "state_mb_freed";

  TextView amountTextView;
  LinearLayout memoryCleanTitle;
  TextView titleTextView;

  private PowerBoostAnimationView animationView;
  ForceStopManager forceStopManager;
  /**
   * Created with the activity so the same instance can be both added to and removed from the
   * manager.
   */
  ForceStopListener listener = new CleanActivityListener(this);

  int stoppedAppCount;
  /**
   * Holds bytes, not megabytes; updateTitle formats it and turns it into a percentage.
   */
  long mbFreed;
  private int totalAppsToBoost;
  FeatureSuggestionsFragment suggestionsFragment;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_power_boost_clean);
    ButterKnife.bind(this);

    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Without extras the total stays 0.
      totalAppsToBoost = bundle.getInt(EXTRA_TOTAL_APPS_TO_BOOST);
    }

    // Overlay view that animates the apps being stopped
    animationView = new PowerBoostAnimationView(this);
    // Top padding equal to the status bar height keeps the overlay content clear of the status
    // bar.
    animationView.setPadding(0, getStatusBarHeight(), 0, 0);
    animationView.setTotalBoostedAppCount(totalAppsToBoost);
    animationView.setInteractionListener(new CleanActivityAnimationListener(this));

    androidx.core.app.CommonUtils.setTranslucentStatusBar(this, getWindow(), memoryCleanTitle);

    String actionBarTitle = getString(R.string.power_boost) + " " + getString(R.string.animation_boosting_label);
    setupToolbar(R.drawable.ic_toolbar_backarrow_white, actionBarTitle);
    // Hidden until the run reports its result; the restore branch below shows it again at once.
    memoryCleanTitle.setVisibility(View.INVISIBLE);

    forceStopManager = ForceStopManager.getInstance();

    // Only a fresh launch starts a run; after recreation the earlier totals are restored instead.
    if (savedInstanceState == null) {
      // Start up the app stopper
      WindowManager.LayoutParams params = new WindowManager.LayoutParams(
              WindowManager.LayoutParams.MATCH_PARENT,
              WindowManager.LayoutParams.MATCH_PARENT,
              WindowManager.LayoutParams.TYPE_TOAST,
              WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
              WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
              WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
              WindowManager.LayoutParams.FLAG_DIM_BEHIND,
              PixelFormat.OPAQUE);
      // The overlay does not take focus, and with NOT_TOUCH_MODAL, touches outside it go to the
      // windows behind.
      params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

      try {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // If adding the window throws, the error is printed and the run still starts without the
        // overlay.
        windowManager.addView(animationView, params);
      } catch (Exception e) {
        e.printStackTrace();
      }

      forceStopManager.addListener(listener);

      android.os.Handler handler = new android.os.Handler();
      // StartForceStopRunnable calls start on the manager half a second later on the main thread,
      // using the apps set earlier through setApps.
      handler.postDelayed(new StartForceStopRunnable(this), 500);
    } else {
      stoppedAppCount = savedInstanceState.getInt(STATE_STOPPED_APP_COUNT);
      mbFreed = savedInstanceState.getLong(STATE_MB_FREED);
      memoryCleanTitle.setVisibility(View.VISIBLE);
      updateTitle();

      // Sizes are known only once the restored screen is laid out; the fragment manager may have
      // restored the suggestions already.
      memoryCleanTitle.post(new Runnable() {
        @Override public void run() {
          LoadedAd ad = DialogAdLoader
            .getInstance()
            .getAd(AdConfig.AdType.POWER_BANNER);
          int containerHeight = padSuggestionsBelowAmount();
          // The check comes after padding, so a fragment the fragment manager restored still gets
          // the padded container.
          if (getSupportFragmentManager().findFragmentById(R.id.suggestion_feature_fragment_container) != null) {
            return;
          }
          suggestionsFragment = FeatureSuggestionsFragment.newInstance(
                  false,
                  FeatureSuggestionsManager.ScreenType.POWER_BOOST,
                  ad,
                  containerHeight);
          FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
          transaction.add(R.id.suggestion_feature_fragment_container, suggestionsFragment);
          transaction.commitAllowingStateLoss();
        }
      });

      // A restored screen attaches to no run, so the animation view's interaction listener is
      // removed.
      animationView.removeInteractionListener();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    DialogAdLoader.getInstance().releaseAd(AdConfig.AdType.POWER_BANNER);
    animationView.removeInteractionListener();
    forceStopManager.removeListener(listener);
    // shutdown interrupts the worker thread, so leaving the screen ends any run in progress.
    forceStopManager.shutdown();
    listener = null;
    // Removing the overlay window here keeps it from outliving the activity.
    removeAnimationView();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    outState.putInt(STATE_STOPPED_APP_COUNT, stoppedAppCount);
    outState.putLong(STATE_MB_FREED, mbFreed);
    super.onSaveInstanceState(outState);
  }

  public int getStatusBarHeight() {
    int result = 0;
    // Looks up the platform's status bar height dimension by name; the result is 0 when the
    // resource is absent.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  /**
   * Pads the suggestions container so the suggestions start below the freed amount, and returns
   * the height left for them in the title block.
   */
  final int padSuggestionsBelowAmount() {
    // Bottom edge of the amount view in its parent's coordinates, and 0 before layout. Example: a
    // 400 px title block with the amount ending at 250 px pads the container by 250 and returns
    // 150.
    int amountBottom = amountTextView.getBottom();
    findViewById(R.id.suggestion_feature_fragment_container).setPadding(0, amountBottom, 0, 0);
    return memoryCleanTitle.getHeight() - amountBottom;
  }

  final void updateTitle() {
    FontManager.setLightFont(
            getAssets(),
            titleTextView,
            amountTextView);
    memoryCleanTitle.setBackgroundResource(R.drawable.background_clean_power);

    titleTextView.setText(getString(R.string.title_background_clean_power, stoppedAppCount));
    String memoryFreed = androidx.core.app.CommonUtils.formatSize(this, mbFreed);
    // Example: 512 MiB freed against a total of 4 GiB in the same unit gives 0.125, shown as 13
    // percent after rounding 12.5.
    double memoryFreedPercent = mbFreed / (double) MemoryInfo.getTotalMemory();
    int memoryPercent = (int) Math.round(memoryFreedPercent * 100);
    amountTextView.setText(getString(R.string.memory_clean_power, memoryFreed, memoryPercent));
  }

  final void removeAnimationView() {
    // Removes the view only when it is attached, so after a failed addView or on a second call
    // nothing happens.
    if (animationView != null && androidx.core.view.ViewCompat.isAttachedToWindow(animationView)) {
      WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
      windowManager.removeView(animationView);
    }
  }

  public static void start(Context context, int totalAppsToBoost) {
    Bundle bundle = new Bundle();
    bundle.putInt(EXTRA_TOTAL_APPS_TO_BOOST, totalAppsToBoost);
    Intent intent = new Intent(context, PowerBoostCleanActivity.class);
    intent.putExtras(bundle);
    // NEW_TASK lets a context that is not an activity start this screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
