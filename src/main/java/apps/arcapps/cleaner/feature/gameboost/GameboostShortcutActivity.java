package apps.arcapps.cleaner.feature.gameboost;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.LoaderManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.appmanager.AppInfo;
import apps.arcapps.cleaner.feature.memory.ProcessInfo;
import apps.arcapps.cleaner.ui.base.BaseActivity;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The home-screen shortcut's screen: the stored games; a tap scans the running apps, boosts their
 * memory, counts up what was freed and then starts the game.
 */
public class GameboostShortcutActivity extends BaseActivity {

	TextView mTitle1;
	TextView mTitle2;
	ImageView mIconThunder;
	TextView mAvailableSize;
	ProgressBar mProgressBar;
	GridView mGridView;

	Handler handler = new Handler();
	GameboostGridAdapter adapter;
	AppInfo targetApp;

	// Kilobytes freed, as MemoryBoostTask measures them.
	int totalSize = 0;
	// [0] the freed size in its unit, [1] the unit: 0 B, 1 KB, 2 MB, 3 GB, 4 TB, 5 PB.
	int[] unitTypes = new int[2];

	private ScheduledExecutorService scheduler;

	private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new GameboostShortcutLoaderCallbacks(this);

	/**
	 * Kept in a field so that onDestroy destroys the same loader that onCreate started.
	 */
	private int loaderId = generateId();

	// Hands the scanned apps to the memory boost.
	static void startMemoryBoost(GameboostShortcutActivity activity, ArrayList<ProcessInfo> processes) {
		new GameboostShortcutListScanTask(activity, activity, processes).execute();
	}

	/**
	 * The entry after the games that opens the list to pick games from; only it is built selected.
	 */
	final AppInfo createAddGameItem() {
		return GameboostActivity.createTargetApp(this);
	}

	void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// One game per visit: once a boost has started, further taps do nothing.
		if (targetApp != null) {
			return;
		}
		AppInfo appInfo = adapter.getItem(position);
		if (appInfo.selected) {
			GameboostEditActivity.start(this);
			return;
		}
		// Set before the scan starts, so taps while it runs are stopped by the check above.
		targetApp = appInfo;
		new GameboostShortcutScanTask(this, this).execute();
	}

	final void showBoostResult() {
		// Kilobytes to bytes in long arithmetic, so large counts do not overflow int; 1536 KB is
		// 1572864 bytes.
		long size = totalSize * 1024L;
		int unit = 0;
		// Integer division drops the remainder: 1572864 bytes gives 1 with unit 2, shown as 1 MB
		// rather than 1.5.
		while (size >= 1024 && unit < 5) {
			size /= 1024;
			unit++;
		}
		// Any int count of kilobytes ends the loop below 1024, so the cast keeps the value.
		unitTypes[0] = (int) size;
		unitTypes[1] = unit;

		// Both animators run together for 2000 ms: the count rises from 0 to the shown number and
		// the bar rises to 100.
		ValueAnimator countAnimator = ValueAnimator.ofObject(new IntEvaluator(this), 0, unitTypes[0]);
		countAnimator.addUpdateListener(new GameboostShortcutCountUpdater(this));
		ValueAnimator progressAnimator = ValueAnimator.ofObject(new IntEvaluator(this), 0, 100);
		progressAnimator.addUpdateListener(new GameboostShortcutProgressUpdater(this));

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(countAnimator, progressAnimator);
		animatorSet.setDuration(2000);
		animatorSet.addListener(new AnimationStartListener(this));
		animatorSet.addListener(new LaunchOnAnimationEndListener(this));
		animatorSet.start();
	}

	// The titles and the thunder icon blink, one 550 ms blink after another, until the screen goes.
	final void playTitleAnimation() {
		// A new single-thread scheduler on each call; onDestroy shuts it down, which ends the
		// repeating blink.
		scheduler = Executors.newScheduledThreadPool(1);
		scheduler.scheduleWithFixedDelay(new TitleAnimationRunner(this), 0, 550, TimeUnit.MILLISECONDS);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gameboost_shortcut);
		ButterKnife.bind(this);

		adapter = new GameboostGridAdapter(this, null);
		mGridView.setAdapter(adapter);
		getLoaderManager().initLoader(loaderId, null, loaderCallbacks);
	}

	@Override
	protected void onDestroy() {
		getLoaderManager().destroyLoader(loaderId);
		if (scheduler != null) {
			scheduler.shutdown();
		}
		super.onDestroy();
	}
}
