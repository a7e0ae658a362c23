/*
 * Runs a RAM boost screen. A timed scan animation plays while tasks load the running processes
 * into a list. When it finishes, the boost button is revealed, the size text slides in and the
 * counters count up, and a tap then grows a bubble over the screen with ExitRevealListener
 * attached. The scanning flag stays true until the reveal ends (or, before Lollipop, until the
 * scan animation ends), and until then taps and button-label updates are blocked. selectedMemory
 * and runningCount are recomputed from the checked rows whenever the ignored-package set changes,
 * and they feed the summary texts, the button label and the counter animations.
 */
package apps.arcapps.cleaner.feature.memory;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.ignore.IgnoreListBase;
import apps.arcapps.cleaner.ignore.RepoExcludedPackages;
import apps.arcapps.cleaner.feature.suggestions.DialogAdLoader;
import apps.arcapps.cleaner.feature.whitelist.ui.MemoryIgnoreActivity;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.FontManager;

import apps.arcapps.cleaner.utils.FontApplier;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements IgnoreListBase.IgnoreListener so that a change to the ignored packages re-sorts the
 * list and recomputes the totals through onPackagesChanged.
 */
public class MemoryActivity extends BaseActivity implements IgnoreListBase.IgnoreListener {
    Button mBoostButton;
    View mCircularProgressBase;
    ProgressBar mProgressBar;
    TextView mRunningCountText;
    TextView mRunningText;
    TextView mSpeedUpText;
    View mTextBase;
    View mTextSizeBase;
    TextView mTopPercentageText;
    TextView mTopSizeSuffix;
    TextView mTopSizeText;
    RecyclerView recyclerView;
    View revealEndTransitionBubble;
    /**
     * Total memory of the checked rows in kilobytes; every display path multiplies it by 1024
     * before formatting it as bytes.
     */
    long selectedMemory;
    /**
     * Number of checked rows, counted in the same loop as selectedMemory.
     */
    int runningCount;
    /**
     * Share of total memory that selectedMemory represents, rounded to a whole percent and stored
     * by updateSummaryTexts.
     */
    long percentage;
    RepoExcludedPackages excludedPackages;
    ProcessInfoAdapter processAdapter;
    /**
     * Set once a boost tap is accepted; onPrepareOptionsMenu then returns false so the menu is not
     * shown.
     */
    private boolean cleaning = false;
    /**
     * Percent of memory not reported as active, computed in onPostCreate before the scan ends;
     * animateCounters uses it as the end value of the size countdown.
     */
    private int targetPercentage;
    private ValueAnimator.AnimatorUpdateListener sizeUpdateListener;
    private ValueAnimator.AnimatorUpdateListener percentUpdateListener;
    private ValueAnimator.AnimatorUpdateListener countUpdateListener;
    private TypeEvaluator<Integer> integerEvaluator;
    /**
     * True until the button reveal finishes (or until the scan animation ends before Lollipop);
     * while it is set, onClick ignores taps and updateBoostButtonText leaves the label alone.
     */
    boolean scanning = true;
    /** Set when the scan animation ends; a process list that comes later reveals the button. */
    boolean scanAnimationEnded;

    public MemoryActivity() {
        // Shrinks the displayed size as the animated percent rises: with selectedMemory at 200000
        // KB and a value of 25, it shows round(200000 × 0.75) = 150000 KB, which is formatted from
        // 153600000 bytes.
        sizeUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                long newSelectedMemory = Math.round(
                        selectedMemory * (1 - (int) animator.getAnimatedValue() / 100f));
                // formatSizeParts returns the number and the unit separately, so each goes into
                // its own text view.
                String[] value = androidx.core.app.CommonUtils.formatSizeParts(
                        MemoryActivity.this, newSelectedMemory * 1024, true);
                ((TextView) findViewById(R.id.text_size))
                        .setText(value[0]);
                ((TextView) findViewById(R.id.text_size_suffix))
                        .setText(value[1]);
            }
        };
        percentUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                // The null checks let the scan animation update without failing if either view is
                // unbound.
                if (mProgressBar != null) {
                    mProgressBar.setProgress((Integer) animator.getAnimatedValue());
                }
                if (mTopPercentageText != null) {
                    // %2d pads to two characters, so 5 shows as " 5" and the text width stays
                    // steady while counting.
                    mTopPercentageText.setText(String.format("%2d",
                            (Integer) animator.getAnimatedValue()));
                }
            }
        };
        countUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                String number = String.format("%2d", (Integer) animator.getAnimatedValue());
                mRunningCountText.setText(number);
            }
        };
        integerEvaluator = new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(final float fraction, final Integer startValue,
                                    final Integer endValue) {
                // Linear interpolation rounded to the nearest int; for example, going from 0 to
                // 37, fraction 0.5 gives round(18.5) = 19.
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        };
    }

    // Fades the list in while sliding its rows in from the right.
    void animateListAppearance() {
        // Only the RecyclerView's own alpha is set here; the per-row animation below acts on the
        // rows and leaves this value unchanged.
        recyclerView.setAlpha(0.0f);
        // Clearing any earlier controller means each call installs a fresh one.
        recyclerView.setLayoutAnimation(null);
        AnimationSet set = new AnimationSet(true);
        Animation fadeAnimation = new AlphaAnimation(0.5f, 1.0f);
        fadeAnimation.setDuration(300);
        set.addAnimation(fadeAnimation);
        // Each row starts one full width of itself to the right and slides back into place over
        // 300 ms, while fading from half to full opacity.
        Animation slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnimation.setDuration(300);
        slideAnimation.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(slideAnimation);
        set.setAnimationListener(new ListAnimationListener(this));
        recyclerView.setLayoutAnimation(new LayoutAnimationController(set));
        recyclerView.startLayoutAnimation();
    }

    /**
     * get ProcessInfoSub from processAdapter
     */
    final ArrayList<ProcessInfoSub> getProcessInfoSubs() {
        // Builds one ProcessInfoSub per adapter row, in the same order, copying only the check
        // state, pid and process name; MemoryCleanActivity receives this type as a serializable
        // extra.
        final ArrayList<ProcessInfoSub> subs = new ArrayList<>();
        final List<ProcessInfo> infos = processAdapter.getData();
        for (int i = 0; i < infos.size(); i++) {
            final ProcessInfoSub sub = new ProcessInfoSub();
            sub.check = infos.get(i).check;
            sub.pid = infos.get(i).processId;
            sub.processName = infos.get(i).processName;
            subs.add(sub);
        }
        return subs;
    }

    /**
     * Does nothing while scanning. After that, the label is the clean-now text followed by
     * selectedMemory formatted as bytes, so it must be called again whenever selectedMemory
     * changes.
     */
    final void updateBoostButtonText() {
        if (!scanning) {
            mBoostButton.setText(getString(R.string.clean_now)
                    + androidx.core.app.CommonUtils.formatSize(this, selectedMemory * 1024));
        }
    }

    /**
     * Swaps the scan text for the size text. mTextBase slides one width left and fades out in 200
     * ms; mTextSizeBase waits 200 ms and then slides back from the right with an overshoot over
     * 350 ms. The whole set starts after 500 ms, and its end starts animateCounters.
     */
    final void animateTextSwitch() {
        AppUtils.show(mTextSizeBase);

        // The start state is set before the delayed set runs, so the newly shown size text is not
        // visible in place during the 500 ms wait.
        mTextSizeBase.setAlpha(0.0f);
        mTextSizeBase.setTranslationX(mTextSizeBase.getWidth());

        AnimatorSet set = new AnimatorSet();
        Animator askAnimator = AppUtils.animateWithInterpolator(mTextBase,
                new AccelerateInterpolator(),
                PropertyValuesHolder.ofFloat("translationX", 0f, -mTextBase.getWidth()),
                AppUtils.alphaHolder(1f, 0f)).setDuration(200);

        Animator resultAnimator = AppUtils.animateWithInterpolator(mTextSizeBase,
                new OvershootInterpolator(),
                PropertyValuesHolder.ofFloat("translationX", mTextSizeBase.getWidth(), 0f),
                AppUtils.alphaHolder(0f, 1f));
        resultAnimator.setStartDelay(200);
        resultAnimator.setDuration(350);

        // Because the incoming animator has its own 200 ms delay, playing both together makes the
        // new text move in just as the old text leaves.
        set.playTogether(askAnimator, resultAnimator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                animateCounters();
            }
        });
        set.setStartDelay(500);
        set.start();
    }

    /**
     * Runs two 1300 ms accelerating counts together. One lowers the displayed size from
     * selectedMemory by 0 up to targetPercentage percent; the other raises the running count from
     * 0 to runningCount.
     */
    final void animateCounters() {
        AnimatorSet set = new AnimatorSet();
        ValueAnimator percentAnimator = new ValueAnimator();
        percentAnimator.setObjectValues(0, targetPercentage);
        percentAnimator.setEvaluator(integerEvaluator);
        // This animator drives sizeUpdateListener, so its value is read as the percent of
        // selectedMemory to subtract from the shown size.
        percentAnimator.addUpdateListener(sizeUpdateListener);
        percentAnimator.setInterpolator(new AccelerateInterpolator());
        percentAnimator.setDuration(1300);
        ValueAnimator countAnimator = new ValueAnimator();
        countAnimator.setObjectValues(0, runningCount);
        countAnimator.setEvaluator(integerEvaluator);
        countAnimator.addUpdateListener(countUpdateListener);
        countAnimator.setInterpolator(new AccelerateInterpolator());
        countAnimator.setDuration(1300);
        set.playTogether(percentAnimator, countAnimator);
        set.start();
    }

    /**
     * On Lollipop and later, the circular reveal is started from a one-shot layout listener, and
     * also at once if the button is already attached. Each reveal makes the button clickable when
     * it starts; when it ends, it clears scanning, shows the list, sets the sized label and runs
     * animateTextSwitch. Earlier versions skip the reveal and set an orange background instead.
     */
    final void animateBoostButton() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBoostButton.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(final View v, final int left, final int top,
                                           final int right, final int bottom, final int oldLeft,
                                           final int oldTop, final int oldRight,
                                           final int oldBottom) {
                    // The listener removes itself first so that later layout passes do not start
                    // more reveals.
                    mBoostButton.removeOnLayoutChangeListener(this);

                    // The circle-reveal animation starts from the bottom centre of the button.
                    Animator revealAnimator = AppUtils
                            .circularReveal(mBoostButton,
                                    mBoostButton.getWidth() / 2,
                                    mBoostButton.getHeight());
                    revealAnimator.setDuration(500);
                    revealAnimator.setStartDelay(300);
                    revealAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(final Animator animation) {
                            // The button becomes clickable when the reveal starts, but onClick
                            // still ignores taps until scanning is cleared at the end.
                            mBoostButton.setClickable(true);
                        }

                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            mBoostButton.setText(R.string.clean_now);
                            AppUtils.show(recyclerView);
                            scanning = false;
                            // scanning is cleared just before this call; otherwise the plain
                            // clean-now label set above would stay without the size.
                            updateBoostButtonText();
                            animateTextSwitch();
                        }
                    });
                    revealAnimator.start();
                }
            });
            // When the button is already attached, the reveal starts now instead of waiting for a
            // layout change.
            if (mBoostButton.isAttachedToWindow()) {
                Animator revealAnimator = AppUtils
                        .circularReveal(mBoostButton,
                                mBoostButton.getWidth() / 2,
                                mBoostButton.getHeight());
                revealAnimator.setDuration(500);
                revealAnimator.setStartDelay(300);
                revealAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(final Animator animation) {
                        mBoostButton.setClickable(true);
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        mBoostButton.setText(R.string.clean_now);
                        AppUtils.show(recyclerView);
                        scanning = false;
                        updateBoostButtonText();
                        animateTextSwitch();
                    }
                });
                revealAnimator.start();
            }
        } else {
            AppUtils.show(recyclerView);
            scanning = false;
            updateBoostButtonText();
            // Without the reveal, the orange button background is applied directly.
            mBoostButton.setBackgroundResource(R.drawable.orange_light_button);
            animateTextSwitch();
        }
    }

    /**
     * Fades the target from full to zero alpha over 300 ms after a 300 ms delay; the listener is
     * optional and is added only when non-null.
     */
    private void animateFadeOut(View target, final AnimatorListenerAdapter listener) {
        final AnimatorSet fadeOut = new AnimatorSet();
        Animator fadeAnimator = ObjectAnimator
                .ofPropertyValuesHolder(target, AppUtils.alphaHolder(1f, 0f));
        fadeAnimator.setStartDelay(300);
        fadeAnimator.setDuration(300);

        fadeOut.playTogether(fadeAnimator);
        if (listener != null) {
            fadeOut.addListener(listener);
        }

        fadeOut.start();
    }

    /**
     * Rewrites the size, the speed-up percent and the running count from selectedMemory and
     * runningCount, and stores percentage along the way.
     */
    final void updateSummaryTexts() {

        String[] value = androidx.core.app.CommonUtils.formatSizeParts(this, selectedMemory * 1024, true);
        ((TextView) ButterKnife.findById(this, R.id.text_size)).setText(value[0]);
        ((TextView) ButterKnife.findById(this, R.id.text_size_suffix))
                .setText(value[1] + " " + getResources().getString(R.string.ram));

        TextView speedUpText = (TextView) ButterKnife.findById(this, R.id.speed_up_percent_text);
        // Treats MemoryInfo.getTotalMemory() as bytes: 512 MiB selected out of 4 GiB gives 12.5,
        // which rounds to 13.
        percentage = Math.round(selectedMemory * 1024.0
                / MemoryInfo.getTotalMemory() * 100.0);
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        speedUpText.setText(String.format(Locale.ENGLISH, "%d", percentage) + getString(
                R.string.inboost_speeds));

        mRunningCountText.setText(Integer.toString(runningCount));
    }

    /**
     * Ignored while scanning. After that, the first tap stops further clicks on the view, sets
     * cleaning so the menu disappears, and grows the bubble.
     */
    void onClick(View view) {
        if (scanning) {
            return;
        }
        view.setClickable(false);

        cleaning = true;
        invalidateOptionsMenu();

        ExitRevealListener listener = new ExitRevealListener(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen size in dp; for example, 1080×1920 px at density 3 gives 360×640 dp.
        int screenWidth = (int) ((float) displayMetrics.widthPixels / displayMetrics.density);
        int screenHeight = (int) ((float) displayMetrics.heightPixels / displayMetrics.density);
        // Twice the screen diagonal in dp: hypot(360, 640) ≈ 734.3, doubled and truncated to 1468.
        int maxDistance = (int) (Math.hypot(screenWidth, screenHeight) * 2);

        revealEndTransitionBubble.setVisibility(View.VISIBLE);
        // scaleX and scaleY multiply the bubble's own size, so its final extent is its laid-out
        // size times maxDistance, reached in 650 ms.
        revealEndTransitionBubble.animate()
                .scaleX(maxDistance)
                .scaleY(maxDistance)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(listener).setDuration(650)
                .start();
    }

    /**
     * ButterKnife.bind fills the view fields through MemoryActivity_ViewBinding, so those fields
     * are null before that call.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory);
        ButterKnife.bind(this);
        // Kept as a field so that onDestroy can remove this activity as a listener.
        excludedPackages = RepoExcludedPackages.getInstance(this);

        LinearLayout contentLayout = findViewById(R.id.root_view);

        androidx.core.app.CommonUtils.setTranslucentStatusBar(this, getWindow(), contentLayout);
        setupToolbar(R.mipmap.ic_back,
                getString(R.string.boost) + " " + getString(R.string.android));

        FontApplier.applyFont(mBoostButton, FontManager.getInstance(this).getTypeface());
        TextView speedUpLabel = (TextView) ButterKnife.findById(this, R.id.clean_speed_up_text);

        TextView runLabel = (TextView) ButterKnife.findById(this, R.id.run_text);

        FontManager.setLightFont(getAssets(), mRunningText, speedUpLabel, runLabel, mTopSizeSuffix, mSpeedUpText);

        Typeface thinRobotoTypeFace = android.graphics.Typeface
                .createFromAsset(getAssets(), "fonts/Roboto_Thin.ttf");
        mTopSizeText.setTypeface(thinRobotoTypeFace, Typeface.NORMAL);
        mTopPercentageText.setTypeface(thinRobotoTypeFace, Typeface.NORMAL);

        processAdapter = new ProcessInfoAdapter(new ProcessMemoryCallback(this),
                new ProcessSelectionCallback(this));
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(processAdapter);
        // The list stays hidden until the scan ends and the reveal, or the pre-Lollipop path,
        // shows it.
        recyclerView.setVisibility(View.INVISIBLE);
        // The 5200 ms scan animation counts the progress bar and the percentage text from 0 to
        // 100.
        final ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, 100);
        animator.setEvaluator(integerEvaluator);
        animator.addUpdateListener(percentUpdateListener);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(5200);
        animator.setStartDelay(0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                scanAnimationEnded = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // On Lollipop and later the reveal starts only if the list is already visible;
                    // otherwise ProcessCleanTask starts it when the list comes.
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        animateBoostButton();
                    }
                } else {
                    AppUtils.show(recyclerView);
                    scanning = false;
                    updateBoostButtonText();
                    mBoostButton.setBackgroundResource(R.drawable.orange_light_button);
                    animateTextSwitch();
                }
            }
        });
        animator.start();

        // Starts loading the banner that MemoryCleanActivity later fetches by the same ad type and
        // releases.
        DialogAdLoader.getInstance().reloadAd(AdConfig.AdType.MEMORY_BANNER);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.memory, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops package-change callbacks from reaching a destroyed activity.
        excludedPackages.removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.action_more) {
            MemoryIgnoreActivity.start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The counters start as a two-wide zero, matching the %2d format the listeners use.
        mTopPercentageText.setText(String.format("%1$2d", 0));
        mRunningCountText.setText(String.format("%1$2d", 0));

        Map<String, Long> map = AppUtils.readMemInfo();
        // Percent of MemTotal not marked Active: MemTotal 4000000 and Active 2600000 give 35. Both
        // keys must be present, because unboxing a missing value throws a NullPointerException.
        targetPercentage = Math.round(
                (map.get("MemTotal") - map.get("Active")) / (float) map.get("MemTotal") * 100);

        // Process loading starts only after targetPercentage is set, because the counters need it
        // later.
        ProcessLoaderTask task = new ProcessLoaderTask(this, this);
        task.execute(new Void[0]);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Returning false while cleaning hides the menu, so the ignore-list screen cannot be
        // opened mid-clean.
        return !cleaning;
    }

    void loadProcessMemory(final ArrayList<ProcessInfo> processes) {
        // The same list is passed as both list arguments of the task.
        ProcessCleanTask task = new ProcessCleanTask(this, this, processes, processes);
        task.execute(new Void[0]);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MemoryActivity.class);
    }

    @Override
    public void onPackagesChanged(Collection<String> changedPackages) {
        List<ProcessInfo> data = processAdapter.getData();
        markIgnoredProcesses(data, changedPackages);
        // The reordered list is handed back so that the adapter shows the new order.
        processAdapter.setData(data);
        selectedMemory = 0;
        runningCount = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).check) {
                selectedMemory += data.get(i).memory;
                ++runningCount;
            }
        }
        updateSummaryTexts();
        updateBoostButtonText();
    }

    /**
     * Moves rows whose package is ignored to the end, keeping their relative order, and unchecks
     * them; every other row is rechecked, which undoes manual unchecks. With A, B, C and B
     * ignored, the list becomes A, C, B. Null rows are skipped and keep their place. The list must
     * support removal through its iterator.
     */
    void markIgnoredProcesses(List<ProcessInfo> dataList,
            Collection<String> ignoredPackages) {
        ArrayList<ProcessInfo> ignoredProcesses = new ArrayList<>();
        for (Iterator<ProcessInfo> iter = dataList.iterator(); iter.hasNext(); ) {
            ProcessInfo info = iter.next();
            if (info == null) {
                continue;
            }
            // Rows are matched by the package name of their resolveInfo activity, so each non-null
            // row needs both of those set.
            if (ignoredPackages.contains(info.resolveInfo.activityInfo.packageName)) {
                info.check = false;
                ignoredProcesses.add(info);
                iter.remove();
            } else {
                info.check = true;
            }
        }
        dataList.addAll(ignoredProcesses);
    }
}
