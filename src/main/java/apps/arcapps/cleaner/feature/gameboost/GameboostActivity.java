/*
 * Game-boost screen: it lists apps in a grid fed by a loader, offers to add a home-screen shortcut
 * to the boost, requests a banner ad and drives the boost animation. onCreate binds the views,
 * starts an endless rotation of the outer icon, attaches a hidden footer and an empty adapter,
 * then starts the loader and the ad request. startBoostAnimation needs targetApp to be set first.
 * It stops that rotation, starts a 500 ms blink task on its own scheduler, and plays a fade-out, a
 * fade-in and a two-second progress run in sequence. onDestroy tears down the loader, the
 * rotation, the scheduler and the ad in turn.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.LoaderManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.ad.AdManager;
import apps.arcapps.cleaner.battery.receiver.BatteryReceiver;
import apps.arcapps.cleaner.feature.appmanager.AppInfo;
import apps.arcapps.cleaner.log.AppLog;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.ui.base.BaseListAdapter;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.FontManager;
import apps.arcapps.imageloader.DisplayOptions;
import apps.arcapps.imageloader.ImageLoader;

import butterknife.ButterKnife;

import apps.arcapps.cleaner.utils.StringFormatter;
import apps.arcapps.cleaner.utils.FontApplier;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class GameboostActivity extends BaseActivity {

	// UI控件
	TextView mBoostingText;
	Button create_btn;
	TextView create_tv;
	TextView mCenterTitle1;
	TextView mCenterTitle2;
	GridViewWithHeaderAndFooter mGridView;
	ImageView mIcon;
	ImageView mOuterIcon;
	ProgressBar mProgressBar;

	/**
	 * Callbacks for the loader that onCreate starts under loaderId and onDestroy destroys.
	 */
	private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new AppLoaderCallbacks(this);

	Handler handler = new Handler();
	View footerView;
	GameboostGridAdapter adapter;
	AppInfo targetApp;

	private ImageLoader imageLoader;
	private DisplayOptions displayOptions;
	ViewGroup titleContainer;
	ViewGroup iconContainer;
	private ScheduledExecutorService scheduler;

	boolean started = false;

	private AdapterView.OnItemClickListener itemClickListener = new GameGridItemClickListener(this);

	/**
	 * Turns the animator's fraction into an int by returning round((end - start) * fraction); with
	 * the 0 to 100 range used below, a fraction of 0.25 gives 25.
	 */
	private TypeEvaluator<Integer> evaluator = new IntEvaluator(this);

	/**
	 * The same id is passed to initLoader and destroyLoader, so it must not change between
	 * onCreate and onDestroy.
	 */
	private int loaderId = generateId();

	/**
	 * Ad slot used both by the request in onCreate and by the release in onDestroy.
	 */
	private AdConfig.AdType adType = AdConfig.AdType.GAME_BANNER;

	// Shows different center titles depending on whether the grid holds more than one item
	static void updateCenterTitles(GameboostActivity activity) {
		BaseListAdapter<?> gridAdapter = activity.adapter;
		// A null adapter and a count of 0 or 1 both take the no-games branch; for example, a grid
		// with one loaded app gets the no-games titles.
		if (gridAdapter != null && gridAdapter.getCount() > 1) {
			activity.mCenterTitle1.setText(activity.getString(R.string.gameboost_title1_with_games));
			activity.mCenterTitle2.setText(activity.getString(R.string.gameboost_title2_with_games));
		} else {
			activity.mCenterTitle1.setText(activity.getString(R.string.gameboost_title1_no_games));
			activity.mCenterTitle2.setText(activity.getString(R.string.gameboost_title2_no_games));
		}
	}

	/**
	 * GameboostAdListener calls this only after a successful ad result with a non-null slot.
	 */
	final void onAdReady() {

	}

	/**
	 * Builds a placeholder entry, already selected, labelled and iconed as a generic game rather
	 * than a real package. The shortcut's grid ends with the same entry.
	 */
	static AppInfo createTargetApp(Context context) {
		AppInfo targetApp = new AppInfo();
		targetApp.selected = true;
		targetApp.label = context.getString(R.string.game);
		// Only the selected flag, the label and the icon are filled in; no package name is set
		// here.
		targetApp.icon = context.getResources().getDrawable(R.mipmap.auto_boost_game_icon);
		return targetApp;
	}

	/**
	 * Bound to both the create button and the details button. It asks the launcher for a
	 * home-screen shortcut that opens GameBoostPreShortcutActivity, using a legacy broadcast below
	 * API 26 and a pin request from API 26 on.
	 */
	void onClick() {
		if (Build.VERSION.SDK_INT < 26) {
			Toast.makeText(this, getString(R.string.shortcuts_reminder), Toast.LENGTH_SHORT).show();
			String nameShortcut = getString(R.string.gameboost_shortcut_title);

			// The shortcut's target is named by class name, so tapping the shortcut opens the
			// pre-shortcut screen with ACTION_VIEW.
			Intent shortcutIntent = new Intent(Intent.ACTION_VIEW);
			shortcutIntent.setClassName(this, GameBoostPreShortcutActivity.class.getName());

			Intent addIntent = new Intent();
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, nameShortcut);
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.mipmap.ic_boost_shortcut));
			addIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// This is the legacy launcher install-shortcut action. The broadcast returns no
			// result, so the toast above is shown without knowing whether a shortcut was added.
			addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			sendBroadcast(addIntent);
		} else {
			ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
			// When the launcher cannot pin shortcuts, this branch does nothing and the user gets
			// no message.
			if (shortcutManager.isRequestPinShortcutSupported()) {

				Intent shortcutInfoIntent = new Intent(this, GameBoostPreShortcutActivity.class);
				shortcutInfoIntent.setAction(Intent.ACTION_VIEW);

				// The id is a fixed string, so every request uses the same shortcut id.
				ShortcutInfo pinShortcutInfo =
						new ShortcutInfo.Builder(this, "The only id")
								.setIcon(Icon.createWithResource(this, R.mipmap.ic_boost_shortcut))
								.setShortLabel(getString(R.string.gameboost_shortcut_title))
								.setIntent(shortcutInfoIntent)
								.build();

				// After the user confirms the pin, the system sends this broadcast to
				// BatteryReceiver; request code 0 with FLAG_UPDATE_CURRENT reuses and updates any
				// matching earlier PendingIntent.
				PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
						new Intent(this, BatteryReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);

				shortcutManager.requestPinShortcut(pinShortcutInfo,
						successCallback.getIntentSender());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gameboost_new);
		// Binding has to come after setContentView, because the bindings look the views up in the
		// inflated layout and throw on a missing id.
		ButterKnife.bind(this);

		// Load the animation like this
		Animation outerIconAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_forever);
		// The rotation keeps running until startBoostAnimation or onDestroy clears it.
		mOuterIcon.setAnimation(outerIconAnimation);
		mOuterIcon.startAnimation(outerIconAnimation);

		setupToolbar(R.mipmap.ic_toolbar_gameboost, StringFormatter.joinResourceStrings(this, R.string.game_boost, new StringBuilder(), " ", R.string.game_boost_tips));

		FontManager.setMediumFont(getAssets(), create_tv);
		FontManager.setMediumFont(getAssets(), create_btn);
		FontApplier.applyFont(mCenterTitle1, FontManager.getInstance(this).getTitleFonts());
		FontApplier.applyFont(mCenterTitle2, FontManager.getInstance(this).getTitleFonts());

		// The footer is inflated without a parent, hidden, and added to the grid; its title and
		// icon containers are kept in fields.
		footerView = LayoutInflater.from(this).inflate(R.layout.footer_gameboost, null);
		footerView.setVisibility(View.INVISIBLE);
		titleContainer = (ViewGroup) footerView.findViewById(R.id.title_container);
		iconContainer = (ViewGroup) footerView.findViewById(R.id.icon_container);
		mGridView.addFooterView(footerView);
		mGridView.setOnItemClickListener(itemClickListener);

		// The adapter starts with no list; the loader started next under loaderId supplies the
		// data through loaderCallbacks.
		adapter = new GameboostGridAdapter(this, null);
		mGridView.setAdapter(adapter);
		getLoaderManager().initLoader(loaderId, null, loaderCallbacks);

		// Images are cached in memory and on disk and decoded as RGB_565, which uses 2 bytes per
		// pixel instead of 4 for ARGB_8888.
		if (imageLoader == null) {
			DisplayOptions.DisplayOptionsBuilder builder = new DisplayOptions.DisplayOptionsBuilder();
			builder.cacheInMemory(true);
			builder.cacheOnDisk(true);
			builder.bitmapConfig(Bitmap.Config.RGB_565);
			displayOptions = builder.build();
			imageLoader = ImageLoader.getInstance();
		}

		AppLog.info("GameboostActivity", "start load ad...");
		// The ad is requested only when the config enables GAME_BANNER; GameboostAdListener
		// reports back through onAdReady.
		if (AdConfig.getInstance().isAdEnabled(adType)) {
			AdManager.getInstance().requestAd(adType, new GameboostAdListener(this));
		}
	}

	@Override
	protected void onDestroy() {
		// Teardown undoes onCreate and startBoostAnimation in turn: the loader, the icon rotation
		// and the blink scheduler, then the ad slot after super.onDestroy().
		getLoaderManager().destroyLoader(loaderId);
		mOuterIcon.clearAnimation();
		mOuterIcon.setAnimation(null);
		// The boost's blink would otherwise keep running after the screen has gone.
		if (scheduler != null) {
			scheduler.shutdown();
		}
		super.onDestroy();
		AdManager.getInstance().releaseAd(adType);
	}

	/**
	 * Holder for an ad row; GameboostActivity$GameAdHolder_ViewBinding fills its two views.
	 */
	static class GameAdHolder {
		ImageView imageView;
		TextView titleView;
	}

	/**
	 * Precondition: targetApp is non-null, because its icon is shown at once. The steps are a 200
	 * ms title fade-out, then a 200 ms fade-in of the boosting text, then 2000 ms of progress and
	 * rotation, about 2.4 s in all, after which BoostEndListener is told.
	 */
	final void startBoostAnimation() {
		// A new scheduler is made on each call, after an earlier one is shut down; the blink task
		// repeats every 500 ms with no initial delay.
		if (scheduler != null) {
			scheduler.shutdown();
		}
		// The scheduler has two threads; the blink task runs on them, off the main thread, with
		// 500 ms gaps until shutdown.
		scheduler = Executors.newScheduledThreadPool(2);

		scheduler.scheduleWithFixedDelay(new GameboostBlinkTask(this), 0, 500, TimeUnit.MILLISECONDS);
		mIcon.setImageDrawable(targetApp.icon);
		// Clears the endless rotation from onCreate so that it does not run alongside the rotation
		// animator below.
		mOuterIcon.clearAnimation();
		mOuterIcon.setAnimation(null);

		// start animation
		AnimatorSet boostAnimationSet = new AnimatorSet();

		AnimatorSet titleAnimation = new AnimatorSet();
		titleAnimation.playTogether(AppUtils.fadeOut(mCenterTitle1).setDuration(200), AppUtils.fadeOut(mCenterTitle2).setDuration(200));
		titleAnimation.addListener(new TitleAnimationListener(this));

		Animator animateTitle = AppUtils.playTogether(AppUtils.fadeIn(mBoostingText).setDuration(200), AppUtils.fadeIn(mCenterTitle2).setDuration(200));

		ValueAnimator valueAnimator = new ValueAnimator();
		// Counts from 0 to 100 linearly over 2000 ms; with IntEvaluator and a start of 0, the
		// update listener gets 50 at 1000 ms.
		valueAnimator.setObjectValues(0, 100);
		valueAnimator.setEvaluator(evaluator);
		valueAnimator.addUpdateListener(new ProgressUpdateListener(this));
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.setDuration(2000);

		Animator boostAnimation = AppUtils.playTogether(
			valueAnimator,
			AppUtils.animateWithInterpolator(mOuterIcon, new AccelerateDecelerateInterpolator(), PropertyValuesHolder.ofFloat("rotation", 0, 360 * 4)).setDuration(2000)
		);

		// The three steps run one after another; the set's listener fires once the last step ends.
		boostAnimationSet.playSequentially(titleAnimation,
				animateTitle,
				boostAnimation	);
		boostAnimationSet.addListener(new BoostEndListener(this));
		boostAnimationSet.start();
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, GameboostActivity.class);
	}
}
