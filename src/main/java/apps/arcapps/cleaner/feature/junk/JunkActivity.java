/*
 * Runs the junk scan screen. It starts several scans at once: running processes, installed apps,
 * system info, a cursor loader and a ten second timeout. Their results fill three groups, kept in
 * the same order as three adapter section items: cache junk, obsolete APKs and memory boost. Each
 * arrival adds to a running byte total, and finishLoadingIfReady waits until no group is loading
 * and at least three seconds have passed before the results step runs. onClick cancels a scan that
 * is still loading; once loading is done and idle is false, it starts JunkCleanTask on the clean
 * adapter's groups and plays the exit animations. Without storage permission the screen asks for
 * it with request code 88 and rebuilds itself once it is granted.
 */
package apps.arcapps.cleaner.feature.junk;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.data.repo.AppRepository;
import apps.arcapps.cleaner.feature.appmanager.ApkItem;
import apps.arcapps.cleaner.feature.junk.model.CacheGroupSectionItem;
import apps.arcapps.cleaner.feature.junk.model.JunkChildItem;
import apps.arcapps.cleaner.feature.junk.model.JunkGroupItem;
import apps.arcapps.cleaner.feature.junk.model.JunkItem;
import apps.arcapps.cleaner.feature.memory.LoadAppsTask;
import apps.arcapps.cleaner.feature.memory.MemoryBoostTask;
import apps.arcapps.cleaner.feature.memory.ProcessInfo;
import apps.arcapps.cleaner.feature.memory.ProcessInfoSub;
import apps.arcapps.cleaner.feature.popup.PopupDialogs;
import apps.arcapps.cleaner.feature.suggestions.DialogAdLoader;
import apps.arcapps.cleaner.feature.whitelist.ui.JunkIgnoreActivity;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.FontManager;
import apps.arcapps.cleaner.utils.systeminfo.SystemInfoLoader;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class JunkActivity extends BaseActivity {

    ProgressBar mProgressBar;

    TextView mRunningText;

    TextView mStatusText;

    ExpandableListView mListView;

    Button mBoostButton;

    TextView mCleaningSize;

    TextView mCleaningSizeSuffix;

    TextView mFreeableText;

    View revealEndTransitionBubble;

    /**
     * Handlers created in field initializers are bound to the thread that builds the activity, so
     * runnables posted to handler, uiHandler and delayHandler run there in post order.
     */
    Handler handler = new Handler();
    JunkMultiExpandableAdapter multiAdapter;
    int counter = 0;
    JunkCleanExpandableAdapter.ExpandableAdapterListener cleanListener = new JunkAdapterListener(this);
    ExpandableListView.OnGroupClickListener groupClickListener = new NoOpGroupClickListener(this);
    /**
     * Starts true; onClick starts cleaning only once loading is done and this flag is false.
     */
    boolean idle = true;
    JunkCleanExpandableAdapter cleanAdapter;
    /**
     * The three sections in onCreate's order; the scans find their group by section type, and
     * showResults hands this same list to the clean adapter.
     */
    ArrayList<JunkGroupItem> groupItems = new ArrayList<>();
    ExpandableListView.OnChildClickListener childClickListener = new JunkChildRowClickListener(this);
    /**
     * Given to PackageSizeTask by scanCacheFiles; cancelScan sets it to null, so a cache scan
     * started after cancelling has no callback.
     */
    private JunkSizeListener scanCallback = new SystemSizeCallback(this);
    Handler uiHandler = new Handler();
    /**
     * Running total shown in the header: updateCleanedSize adds to it during the scan, and
     * updateSummary replaces it with the selected size.
     */
    long cleanedBytes = 0;

    private PackageSizeTask cacheTask;

    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new JunkLoaderCallbacks(this);

    private Runnable delayedCleanRunnable = new ShowResultsRunnable(this);
    private boolean permissionDenied = false;
    boolean cancelled = false;

    /**
     * Read and cleared in onRestart, which reruns the junk task once for each time this is set.
     */
    boolean needsRecheck = false;
    HashMap<String, JunkItem> cacheInfos;
    /**
     * Set in onCreate after the scans start; finishLoadingIfReady measures the three second
     * minimum from it.
     */
    long startTime;
    Handler delayHandler = new Handler();
    /**
     * Posted ten seconds after onCreate and removed by isLoadingDone or cancelScan, so it only
     * runs if some group is still loading by then.
     */
    private Runnable timeoutRunnable = new CancelScanRunnable(this);
    /**
     * onDestroy destroys both ids; only loaderId is started in onCreate and destroyed again in
     * cancelScan.
     */
    private int oldLoaderId = generateId();
    private int loaderId = generateId();
    private SystemInfoLoader.SystemInfoTask systemInfoTask;
    private LoadAppsTask scanTask;
    private MemoryBoostTask memoryTask;
    /**
     * showResults compares each memory boost child's process name against these entries to decide
     * its check state.
     */
    ArrayList<ProcessInfoSub> runningProcesses;

    /**
     * Pairs each process with the size at the same index, up to the shorter list, so a null or
     * shorter list just gives fewer children; for example, 3 processes and 2 sizes make 2
     * children. Each size is added to the memory boost group, to adapter section 2 and to the
     * running total, and each pair also becomes a child row.
     */
    void addMemoryBoostSizes(ArrayList<ProcessInfo> processInfos, List<Integer> sizes) {
        int memoryGroupIndex = -1;
        if(this.groupItems != null) {
            for(int itemCount = 0; itemCount < this.groupItems.size(); ++itemCount) {
                if(this.groupItems.get(itemCount).sectionType == JunkGroupItem.SectionType.MEMORY_BOOST) {
                    memoryGroupIndex = itemCount;
                    int sizeCount;
                    if(sizes == null) {
                        sizeCount = 0;
                    } else {
                        sizeCount = sizes.size();
                    }

                    int processCount;
                    if(processInfos == null) {
                        processCount = 0;
                    } else {
                        processCount = processInfos.size();
                    }

                    int min = Math.min(sizeCount, processCount);

                    // Sizes come in kilobytes and are stored in bytes.
                    for(int i = 0; i < min; ++i) {
                        // Index 2 is the memory boost section in onCreate's order; a size of 2048
                        // adds 2,097,152 bytes here, to the total, to the child and to the group.
                        this.multiAdapter.getGroup(2).cacheSize += sizes.get(i).intValue() * 1024;
                        this.updateCleanedSize(sizes.get(i).intValue() * 1024);
                        this.multiAdapter.notifyDataSetChanged();
                        JunkChildItem child = new JunkChildItem();
                        child.processInfo = processInfos.get(i);
                        child.size = sizes.get(i).intValue() * 1024;
                        child.title = processInfos.get(i).resolveInfo.activityInfo.packageName;

                        this.groupItems.get(itemCount).size += sizes.get(i).intValue() * 1024;
                        this.groupItems.get(itemCount).children.add(child);
                        this.groupItems.get(itemCount).loading = false;
                        this.groupItems.get(itemCount).checked = true;
                        this.groupItems.get(itemCount).title = this.getString(R.string.processes_size);
                    }
                }
            }
        }

        // This runs even when nothing was paired, so an empty result still clears the group's
        // loading flag and lets finishLoadingIfReady proceed.
        if(memoryGroupIndex != -1) {
            this.groupItems.get(memoryGroupIndex).loading = false;
            this.groupItems.get(memoryGroupIndex).checked = true;
            this.groupItems.get(memoryGroupIndex).title = this.getString(R.string.processes_size);
        }

        this.multiAdapter.getGroup(2).isLoading = false;
        this.multiAdapter.notifyDataSetChanged();
        this.finishLoadingIfReady();
    }

    /**
     * The task gets the cacheInfos map as it stands at call time, with the activity passed as both
     * of its first two arguments.
     */
    final void loadCacheInfo() {
        CacheJunkResultTask task = new CacheJunkResultTask(this, this, this.cacheInfos);
        task.execute(new Void[0]);
    }

    /**
     * What happens depends on scan state. While any group is loading, this cancels the scan. Once
     * loading is done and idle is false, it starts cleaning and plays the exit animations. Once
     * loading is done and idle is true, nothing happens.
     */
    void onClick() {
        if(!this.isLoadingDone()) {
            this.cancelScan();
        } else if(!this.idle) {
            if(this.cleanAdapter != null) {
                new JunkCleanTask(this, this.cleanAdapter.getGroups()).execute(new Void[0]);
            }

            // Rows slide left by their full width while fading to half opacity over 300 ms, and
            // fillAfter holds them in that end state.
            this.mListView.setLayoutAnimation(null);
            AnimationSet set = new AnimationSet(true);
            Animation fadeOutAnimation = new AlphaAnimation(1.0F, 0.5F);
            fadeOutAnimation.setDuration(300L);
            fadeOutAnimation.setFillAfter(true);
            set.addAnimation(fadeOutAnimation);
            Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
            translateAnimation.setDuration(300L);
            translateAnimation.setFillAfter(true);
            translateAnimation.setInterpolator(new DecelerateInterpolator());
            set.addAnimation(translateAnimation);
            set.setFillAfter(true);
            set.setAnimationListener(new ListExitAnimationListener(this));
            this.mListView.setLayoutAnimation(new LayoutAnimationController(set));
            this.mListView.startLayoutAnimation();
            JunkAnimationEndListener animationEndListener = new JunkAnimationEndListener(this);
            // The bubble's scale factor is the screen diagonal in dp, doubled. For example, 1080
            // by 1920 pixels at density 3 is 360 by 640 dp; the hypotenuse is about 734.3, so
            // maxRadius is 1468.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            float widthDp = displayMetrics.widthPixels / displayMetrics.density;
            float heightDp = displayMetrics.heightPixels / displayMetrics.density;
            int maxRadius = (int)(2.0D * Math.hypot((double)((int)widthDp), (double)((int)heightDp)));
            this.revealEndTransitionBubble.setVisibility(View.VISIBLE);
            // The growth starts 200 ms in, while the 300 ms row animation is still running, and
            // lasts 650 ms.
            this.revealEndTransitionBubble.animate().scaleX((float)maxRadius).scaleY((float)maxRadius).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(animationEndListener).setStartDelay(200L).setDuration(650L).start();
        }

    }

    /**
     * Without storage permission nothing is inflated or started. Request 88 is answered in
     * onRequestPermissionsResult, which recreates the activity so that it comes back here with the
     * permission.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppUtils.hasStoragePermission(this)) {
            this.setContentView(R.layout.act_junk);
            ButterKnife.bind(this);
            LinearLayout root = this.findViewById(R.id.root);
            androidx.core.app.CommonUtils.setTranslucentStatusBar(this, this.getWindow(), root);
            String title = this.getString(R.string.scanning_junk) + " " + this.getString(R.string.mb);
            this.setupToolbar(R.drawable.ic_close_white_24dp, title);
            FontManager.setLightFont(this.getAssets(), this.mFreeableText, this.mCleaningSizeSuffix, this.mRunningText);
            this.mCleaningSize.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/Roboto_Thin.ttf"), Typeface.NORMAL);

            // The three groups and the three section items below must keep the same order, because
            // addMemoryBoostSizes reads adapter section 2 and cancelScan reads section 0 by
            // position.
            for(int i = 0; i < 3; ++i) {
                JunkGroupItem item = new JunkGroupItem();
                switch(i) {
                    case 0:
                        item.sectionType = JunkGroupItem.SectionType.CACHE_JUNK;
                        break;
                    case 1:
                        item.sectionType = JunkGroupItem.SectionType.OBSOLETE_APK;
                        break;
                    case 2:
                        item.sectionType = JunkGroupItem.SectionType.MEMORY_BOOST;
                        break;
                    default:
                        item.sectionType = JunkGroupItem.SectionType.CACHE_JUNK;
                }

                this.groupItems.add(item);
            }

            ArrayList<CacheGroupSectionItem> groups = new ArrayList();
            int i = 0;

            while(i < 3) {
                CacheGroupSectionItem item = new CacheGroupSectionItem();
                switch(i) {
                    case 0:
                        item.type = CacheGroupSectionItem.SectionType.CACHE_JUNK;
                        break;
                    case 1:
                        item.type = CacheGroupSectionItem.SectionType.OBSOLETE_APK;
                        break;
                    case 2:
                        item.type = CacheGroupSectionItem.SectionType.MEMORY_BOOST;
                        break;
                    case 3:
                        item.type = CacheGroupSectionItem.SectionType.MEMORY_BOOST;
                        break;
                    default:
                        item.type = CacheGroupSectionItem.SectionType.CACHE_JUNK;
                }

                groups.add(item);
                ++i;
            }

            this.multiAdapter = new JunkMultiExpandableAdapter(this, groups);
            this.mListView.setAdapter(this.multiAdapter);
            this.mListView.setOnGroupClickListener(this.groupClickListener);
            this.multiAdapter.notifyDataSetChanged();
            // These scans run at the same time. Each arrival clears its group's loading flag, and
            // the timeout posted below fires after ten seconds unless isLoadingDone or cancelScan
            // removes it first.
            this.scanTask = new MemoryProcessLoadTask(this, this);
            this.scanTask.execute(new Void[0]);
            this.systemInfoTask = SystemInfoLoader.load(this.getPackageManager(), new AppListCallbackAdapter(this));
            AppRepository.getInstance(this.getApplicationContext()).loadUser(new InstalledAppsLoadListener(this));
            this.getLoaderManager().initLoader(this.loaderId, null, this.loaderCallbacks);
            this.delayHandler.postDelayed(this.timeoutRunnable, TimeUnit.SECONDS.toMillis(10L));
            // Taken after the scans start, so the three second minimum in finishLoadingIfReady
            // counts from this point.
            this.startTime = System.currentTimeMillis();
            DialogAdLoader.getInstance().reloadAd(AdConfig.AdType.JUNK_BANNER);
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 88);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.options_ignore, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        this.getLoaderManager().destroyLoader(this.oldLoaderId);
        this.getLoaderManager().destroyLoader(this.loaderId);
        // Popups are dismissed only when the activity is destroyed without finishing, such as on a
        // configuration change.
        if(!this.isFinishing()) {
            PopupDialogs.dismissJunkDialog();
            PopupDialogs.dismissNotifyDialog();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes straight to the base class.
        if(item.getItemId() != android.R.id.home) {
            switch(item.getItemId()) {
                case R.id.action_ignore:
                    JunkIgnoreActivity.start(this);
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode) {
            // Code 88 matches the request made in onCreate; an empty result array counts as a
            // denial.
            case 88:
                // recreate runs onCreate again, now with the permission.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.recreate();
                } else {
                    // Recording the denial makes onStart check again when the screen returns, then
                    // recreate it or finish.
                    this.permissionDenied = true;
                    PopupDialogs.showConfirmDialog(this, this.getWindowManager(), new PopupDismissCallback(this), this.getResources().getString(R.string.accept_storage_permission));
                }
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Cleared right after starting the task, so one restart triggers one rerun.
        if(this.needsRecheck) {
            AppUtils.runJunkTask(this, new RecreateOrFinishCallback(this));
            this.needsRecheck = false;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only after a denial: a permission granted in the meantime, for example from system
        // settings, rebuilds the screen; otherwise the screen closes.
        if(this.permissionDenied) {
            if(AppUtils.hasStoragePermission(this)) {
                this.recreate();
            } else {
                this.finish();
            }
        }

    }

    /**
     * Loading counts as done when no group is still loading. Also stops the ten second timeout as a
     * side effect.
     */
    private boolean isLoadingDone() {
        // An empty group list counts as done.
        for(int i = 0; i < this.groupItems.size(); ++i) {
            if(this.groupItems.get(i).loading) {
                return false;
            }
        }

        this.delayHandler.removeCallbacks(this.timeoutRunnable);
        return true;
    }

    /**
     * Suppose loading finishes 1200 ms after startTime: delayedCleanRunnable is then posted to run
     * 1800 ms later. Any pending copy is removed first, so several scans finishing close together
     * still produce one delayed run.
     */
    final void finishLoadingIfReady() {
        if(this.isLoadingDone()) {
            long currentTime = System.currentTimeMillis();
            long actionTime = currentTime - this.startTime;
            long expectedRunningTime = TimeUnit.SECONDS.toMillis(3L);
            // Keep the scanning state visible for at least three seconds.
            if(actionTime < expectedRunningTime) {
                this.delayHandler.removeCallbacks(this.delayedCleanRunnable);
                this.delayHandler.postDelayed(this.delayedCleanRunnable, expectedRunningTime - actionTime);
            } else {
                this.showResults();
            }
        }

    }

    final void showResults() {
        // The clean adapter is built over the same groupItems list that the scans filled.
        this.cleanAdapter = new JunkCleanExpandableAdapter(this, this.mListView, this.groupItems);

        for(JunkGroupItem groupItem : this.groupItems) {
            // Memory boost children whose process name equals any entry in runningProcesses start
            // unchecked. When runningProcesses is null, every child keeps its check.
            if(groupItem.sectionType == JunkGroupItem.SectionType.MEMORY_BOOST) {
                for(int i = 0; i < groupItem.children.size(); ++i) {
                    if(this.runningProcesses != null) {
                        for(int j = 0; j < this.runningProcesses.size(); ++j) {
                            JunkChildItem childItem = groupItem.children.get(i);
                            if(childItem.processInfo.resolveInfo.activityInfo.processName.equals(this.runningProcesses.get(j).processName)) {
                                childItem.checked = false;
                            }
                        }
                    }
                }
            }
        }

        this.cleanAdapter.notifyDataSetChanged();
        ExpandableListView view = this.mListView;
        LinearInterpolator interpolator = new LinearInterpolator();
        // The list fades out linearly over 200 ms, and ListSetupAnimationListener handles what
        // follows the fade.
        Animator animation = AppUtils.fadeOut(view);
        animation.setInterpolator(interpolator);
        animation.setDuration(200);
        animation.addListener(new ListSetupAnimationListener(this));
        animation.start();
    }

    /**
     * Reads cacheInfos at call time and reports through scanCallback, which is null after
     * cancelScan.
     */
    final void scanCacheFiles() {
        this.cacheTask = new PackageSizeTask(this, this.scanCallback, this.cacheInfos);
        this.cacheTask.execute(new Void[0]);
    }

    /**
     * On API 21 and above with the button attached, this returns a circular reveal centered on the
     * bottom middle of the button. Otherwise, including when the button is detached, it returns an
     * alpha fade from 0 to 1. Both wait 300 ms and run for 500 ms, and the caller must start the
     * returned animator. Each call on API 21 and above adds another layout listener.
     */
    final Animator createBoostButtonAnimator() {
        Animator animator;
        if(Build.VERSION.SDK_INT >= 21) {
            this.mBoostButton.addOnLayoutChangeListener(new BoostButtonLayoutListener(this));
            if(this.mBoostButton.isAttachedToWindow()) {
                animator = AppUtils.circularReveal(this.mBoostButton, this.mBoostButton.getWidth() / 2, this.mBoostButton.getHeight());
                animator.setDuration(500L);
                animator.setStartDelay(300L);
                animator.addListener(new BoostButtonAnimationListener(this));
                return animator;
            }
        }

        animator = ObjectAnimator.ofPropertyValuesHolder(this.mBoostButton, AppUtils.alphaHolder(new float[]{0.0F, 1.0F}));
        animator.setDuration(500L);
        animator.setStartDelay(300L);
        animator.addListener(new BoostButtonStartListener(this));
        return animator;
    }

    /**
     * Stops every scan that was started, then clears each group's loading flag, so isLoadingDone
     * returns true from then on. In the adapter, only section 0 has its isLoading flag cleared.
     */
    final void cancelScan() {
        this.cancelled = true;
        this.delayHandler.removeCallbacks(this.timeoutRunnable);
        this.getLoaderManager().destroyLoader(this.loaderId);
        if(this.scanTask != null) {
            this.scanTask.cancel(true);
        }

        if(this.systemInfoTask != null) {
            this.systemInfoTask.cancel();
        }

        if(this.memoryTask != null) {
            this.memoryTask.cancel(true);
        }

        if(this.cacheTask != null) {
            this.cacheTask.cancel(true);
        }

        this.scanCallback = null;
        this.multiAdapter.getGroup(0).isLoading = false;
        this.multiAdapter.notifyDataSetChanged();

        for(int i = 0; i < this.groupItems.size(); ++i) {
            this.groupItems.get(i).loading = false;
        }

        this.handler.post(new JunkActivityRefreshRunnable(this));
    }

    void playListEnterAnimation() {
        // Starts hidden; the enter listener shows it again as the first row's animation ends.
        this.mListView.setAlpha(0.0F);
        this.mListView.setLayoutAnimation(null);
        AnimationSet set = new AnimationSet(true);
        Animation fadeInAnimation = new AlphaAnimation(0.5F, 1.0F);
        fadeInAnimation.setDuration(300L);
        set.addAnimation(fadeInAnimation);
        // Rows enter from one full width to the right, fading from half to full opacity over 300
        // ms after a 100 ms start offset.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        translateAnimation.setDuration(300L);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(translateAnimation);
        set.setStartOffset(100L);
        set.setAnimationListener(new ListFadeAnimationListener(this));
        this.mListView.setLayoutAnimation(new LayoutAnimationController(set));
        this.mListView.startLayoutAnimation();
    }

    /**
     * The same list is passed as both process arguments of ProcessListLoadTask.
     */
    void scanRunningProcesses(ArrayList<ProcessInfo> runningProcesses) {
        this.memoryTask = new ProcessListLoadTask(this, this, runningProcesses, runningProcesses);
        this.memoryTask.execute(new Void[0]);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, JunkActivity.class);
    }

    /**
     * Adds to the running total and splits it into a number and a unit for the two header text
     * views. The text is set through uiHandler, so the change takes effect on the activity's
     * thread in post order.
     */
    void updateCleanedSize(long bytesFreed) {
        this.cleanedBytes += bytesFreed;
        String[] size = androidx.core.app.CommonUtils.formatSizeParts(this, this.cleanedBytes, false);
        this.uiHandler.post(new CleaningSizeUpdater(this, size));
    }

    /**
     * Turns each APK into a child row and sums the sizes: APKs of 3 MB and 5 MB add 8 MB to the
     * section item through a posted runnable, to the running total and to the obsolete APK group.
     * The group's children are replaced while its size is added to, and an empty list still marks
     * the group loaded with no children. items must not be null.
     */
    void addObsoleteApks(List<ApkItem> items) {
        ArrayList<JunkChildItem> childItems = new ArrayList();
        long itemSize = 0L;

        for(ApkItem groupItem : items) {
            JunkChildItem item = new JunkChildItem();
            item.icon = groupItem.getIcon();
            item.path = groupItem.name;
            item.name = groupItem.packageName;
            item.size = groupItem.size;
            childItems.add(item);
            itemSize += groupItem.size;
        }

        this.uiHandler.post(new AddCacheSizeRunnable(this, itemSize));
        this.updateCleanedSize(itemSize);

        for(int groupIndex = 0; groupIndex < this.groupItems.size(); ++groupIndex) {
            if(this.groupItems.get(groupIndex).sectionType == JunkGroupItem.SectionType.OBSOLETE_APK) {
                this.groupItems.get(groupIndex).children = childItems;
                this.groupItems.get(groupIndex).checked = true;
                this.groupItems.get(groupIndex).loading = false;
                this.groupItems.get(groupIndex).title = this.getString(R.string.obsolete_apks_desc);

                this.groupItems.get(groupIndex).size += itemSize;
            }
        }

        this.handler.post(new JunkRefreshRunnable(this));
    }

    // Sums the selected and total junk sizes and shows them in the header and on the clean button.
    void updateSummary() {
        long selectedSize = 0L;
        long totalSize = 0L;
        for(int i = 0; i < this.cleanAdapter.getGroupCount(); ++i) {
            JunkGroupItem group = (JunkGroupItem)this.cleanAdapter.getGroup(i);
            long groupSize = group.size;
            totalSize += groupSize;
            // A checked group counts in full; an unchecked group counts only its checked children.
            // For example, a 10 MB unchecked group with a checked 4 MB child and an unchecked 6 MB
            // child adds 4 MB to the selection and 10 MB to the total.
            if(group.checked) {
                selectedSize += groupSize;
            } else {
                for(int j = 0; j < this.cleanAdapter.getChildrenCount(i); ++j) {
                    JunkChildItem child = (JunkChildItem)this.cleanAdapter.getChild(i, j);
                    if(child.checked) {
                        selectedSize += child.size;
                    }
                }
            }
        }

        // Replaces the scan-time running total with the selection, so any later updateCleanedSize
        // call adds to the selected size.
        this.cleanedBytes = selectedSize;
        String[] size = androidx.core.app.CommonUtils.formatSizeParts(this, selectedSize, false);
        this.mCleaningSize.setText(size[0]);
        this.mCleaningSizeSuffix.setText(size[1]);
        this.mRunningText.setText(androidx.core.app.CommonUtils.formatSize(this, totalSize));
        this.mStatusText.setText(this.getString(R.string.junk_total_found));
        this.mBoostButton.setText(this.getString(R.string.junk_clean_junk) + androidx.core.app.CommonUtils.formatSize(this, selectedSize));
    }

}
