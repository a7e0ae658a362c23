/*
 * Shows the result of a boost. It reads the freed size, the increase and the chosen processes from
 * its intent, starts a kill task, and plays MemoryCleanAnimationFragment. When that fragment
 * signals its end, a FeatureSuggestionsFragment carrying the memory banner ad is added and the
 * animation fragment is hidden. A recreated activity skips the kill and reuses the restored
 * animation fragment, and the banner for this ad type is released when the activity is destroyed.
 */
package apps.arcapps.cleaner.feature.memory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.analytics.Analytics;
import apps.arcapps.cleaner.feature.suggestions.DialogAdLoader;
import apps.arcapps.cleaner.feature.suggestions.FeatureSuggestionsFragment;
import apps.arcapps.cleaner.feature.suggestions.FeatureSuggestionsManager;
import apps.arcapps.cleaner.feature.suggestions.LoadedAd;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

import java.util.ArrayList;

public class MemoryCleanActivity extends BaseActivity
	implements MemoryCleanAnimationFragment.OnAnimationFinishedListener {

    private LinearLayout contentLayout;

    private MemoryCleanAnimationFragment animationFragment;
    private FeatureSuggestionsFragment suggestionsFragment;
    private long memorySize;
    private long memoryIncrease;
    private ArrayList<ProcessInfoSub> processes;
    
    private AdConfig.AdType adType = AdConfig.AdType.MEMORY_BANNER;

    /**
     * memorySize is in kilobytes, since it is multiplied by 1024 for display;
     * FLAG_ACTIVITY_NEW_TASK lets callers without an activity context start the screen.
     */
    public static void start(Context context, long memorySize, long memoryIncrease, ArrayList<ProcessInfoSub> processes, LoadedAd ad) {
        Bundle extras = new Bundle();
        extras.putLong("mem_size", memorySize);
        extras.putLong("mem_increase", memoryIncrease);
        extras.putSerializable("mem_processes", processes);
        Intent intent = new Intent(context, MemoryCleanActivity.class);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_clean);
        contentLayout = findViewById(R.id.clean_root_view);

		Bundle extras = getIntent().getExtras();
		// Without extras, the size and increase stay 0 and processes stays null, so no kill task
		// runs.
		if (extras != null) {
			memorySize = extras.getLong("mem_size");
			memoryIncrease = extras.getLong("mem_increase");
			processes = (ArrayList<ProcessInfoSub>) extras.getSerializable("mem_processes");
		}
        androidx.core.app.CommonUtils.setTranslucentStatusBar(this, getWindow(), contentLayout);
        setupToolbar(R.mipmap.ic_back,
			getString(R.string.boost) + " " + getString(R.string.android));
        TextView sizeTextView = (TextView) ButterKnife.findById(this, R.id.size);

        TextView captionTextView = (TextView) ButterKnife.findById(this, R.id.textcaption);
        FontManager.setLightFont(getAssets(), sizeTextView, captionTextView);


        captionTextView.setText(getString(R.string.memory_save_message, androidx.core.app.CommonUtils.formatSize(this, memorySize * 1024),
			memoryIncrease));
		
		// A recreated screen has killed its processes already and keeps the animation that the
		// fragment manager restored.
		if (savedInstanceState != null) {
			// Assumes the animation fragment is the first entry in the restored fragment list.
			animationFragment = (MemoryCleanAnimationFragment) getSupportFragmentManager().getFragments().get(0);
			return;
		}
		if (processes != null) {
			// If every process is checked, or the list is empty, ProcessKillTask runs without a
			// list; otherwise KillProcessesTask receives the list with its check flags.
			boolean allChecked = true;
			for (int i = 0; i < processes.size(); i++) {
				if (!processes.get(i).check) {
					allChecked = false;
				}
			}
			if (allChecked) {
				(new ProcessKillTask(this)).execute(new Void[0]);
			} else {
				new KillProcessesTask(this, processes).execute();
			}
		}
		
        MemoryCleanAnimationFragment fragment = new MemoryCleanAnimationFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("mem_size", memorySize);
        arguments.putLong("mem_increase", memoryIncrease);
        // The fragment reads the size from its own arguments, which the fragment manager keeps
        // across recreation.
        fragment.setArguments(arguments);
        animationFragment = fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        
		fragmentTransaction.add(R.id.content_root, animationFragment);
		fragmentTransaction.commit();
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the banner ad that MemoryActivity started loading for the same type.
		DialogAdLoader.getInstance().releaseAd(adType);
	}

    @Override
    public void onAnimationFinished() {
        // A recreated screen whose animation had already given way keeps its restored suggestions.
        if (animationFragment.isHidden()) {
            return;
        }
        View contentRoot = findViewById(R.id.content_root);
        Toolbar toolbar = (Toolbar) ButterKnife.findById(this, R.id.toolbar);
        int statusBarHeight = androidx.core.app.CommonUtils.getStatusBarHeight(this);
        // Places the suggestions below the toolbar and status bar: a 1920 px root with a 168 px
        // toolbar and a 72 px status bar gives 240 px of top padding and a 1680 px height.
        int topOffset = toolbar.getHeight() + statusBarHeight;
        int suggestionsHeight = contentLayout.getHeight() - topOffset;
        contentRoot.setPadding(0, topOffset, 0, 0);
        LoadedAd loadedAd = DialogAdLoader.getInstance().getAd(AdConfig.AdType.MEMORY_BANNER);
        suggestionsFragment = FeatureSuggestionsFragment.newInstance(false, FeatureSuggestionsManager.ScreenType.MEMORY, loadedAd, suggestionsHeight);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The enter transition slides up and the pop-exit slides down; the exit and pop-enter
        // transitions are none.
        fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, 0, 0, R.anim.slide_down_out);
        fragmentTransaction.add(R.id.content_root, suggestionsFragment);
        // The animation fragment is hidden, not removed, while the suggestions fragment is added.
        fragmentTransaction.hide(animationFragment);
        // This runs from an animator callback that can arrive after the state is saved, when
        // commit() would throw; commitAllowingStateLoss does not throw then.
        fragmentTransaction.commitAllowingStateLoss();
        Analytics.logEvent("adclick", "boost_show");
    }
}
