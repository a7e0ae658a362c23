/*
 * Screen that lists running apps, lets the user pick which ones to boost, and starts the boost
 * animation. onCreate and onRestart ask AppListManager to load apps, and the result goes to an
 * AppsLoadHandler. showLoadedApps fills the grid from a loaded list and totals the selected count
 * and size. Adapter check callbacks keep selectedAppCount, cleanupSizeBytes and the manager's list
 * in step. Tapping the action button first checks the accessibility service and, on API 23+, the
 * write-settings permission, showing a dialog when either is missing. Otherwise it grows a bubble
 * view and hands off to BoostAnimationEndListener.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.feature.popup.PopupDialogs;
import apps.arcapps.cleaner.feature.suggestions.DialogAdLoader;
import apps.arcapps.cleaner.feature.whitelist.ui.MemoryIgnoreActivity;
import apps.arcapps.cleaner.service.PowerBoostService;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.ui.view.RevealButton;
import apps.arcapps.cleaner.utils.FontManager;

import apps.arcapps.cleaner.utils.StringFormatter;

import butterknife.ButterKnife;

import java.util.List;

public class PowerBoostActivity extends BaseActivity implements PowerBoostAppAdapter.SelectionListener {
    RevealButton actionRevealButton;
    TextView cleanupSizeTextView;
    LinearLayout empty_files;
    /**
     * Total size of the selected apps in bytes. It is changed only through updateCleanupSize and
     * is shown in both the size text and the revealed button label.
     */
    private long cleanupSizeBytes;
    RecyclerView recyclerView;
    View revealEndTransitionBubble;
    TextView selectedAppCountTextView;
    /**
     * Number of selected apps. showLoadedApps resets and recounts it, and each check or uncheck
     * callback then moves it by one.
     */
    int selectedAppCount;
    PowerBoostAppAdapter appAdapter;
    /**
     * Set once a boost begins. After that, onPrepareOptionsMenu returns false, so the options menu
     * is no longer shown.
     */
    private boolean boostStarted = false;
    /**
     * Owns the background load. onStop cancels it and onRestart starts a new one.
     */
    final AppListManager appListManager = new AppListManager();

    /**
     * Hides the header. If the button isn't revealed yet, it clears the button text and runs the
     * reveal animation, and RevealButtonTextListener receives the label made of the power boost
     * string plus the formatted size.
     */
    final void setupRevealButton() {
        ButterKnife.findById(this, R.id.power_boost_header).setVisibility(View.GONE);
        String buttonText = getString(R.string.power_boost) + " " + androidx.core.app.CommonUtils.formatSize(this, cleanupSizeBytes);
        // Skipped once the button is revealed; from then on, updateCleanupSize keeps the label
        // current.
        if (!this.actionRevealButton.isRevealed()) {
            this.actionRevealButton.setText("");
            this.actionRevealButton.startRevealAnimation(new RevealButtonTextListener(this, buttonText));
        }
    }

    void onClick(View view) {
        boolean serviceEnabled;
        try {
            serviceEnabled = false;
            // getInt without a default throws SettingNotFoundException when the setting is absent,
            // and the catch below treats that as not enabled.
            if (Settings.Secure.getInt(getContentResolver(), "accessibility_enabled") == 1) {
                // The setting lists enabled services as component names separated by colons. A
                // match needs this app's package name, a slash, and PowerBoostService's full class
                // name.
                String string = Settings.Secure.getString(getContentResolver(), "enabled_accessibility_services");
                if (string != null) {
                    TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
                    simpleStringSplitter.setString(string);
                    while (simpleStringSplitter.hasNext()) {
                        if (simpleStringSplitter.next().equals(getPackageName() + "/" + PowerBoostService.class.getName())) {
                            serviceEnabled = true;
                            break;
                        }
                    }
                }
            }
        } catch (Settings.SettingNotFoundException ignored) {
            // A missing setting means accessibility was never turned on.
            serviceEnabled = false;
        }
        boolean canBoost;
        // The accessibility service is off, so a dialog points to accessibility settings unless
        // the activity is already finishing. No boost starts either way.
        if (!serviceEnabled) {
            if (!isFinishing()) {
                PopupDialogs.showDialog(this, new Intent("android.settings.ACCESSIBILITY_SETTINGS"), getResources().getString(R.string.power_boost_accessibility_dialog_message, getResources().getString(R.string.app_name_cleaner)), getResources().getString(R.string.permit), getResources().getString(R.string.cancel), getResources().getString(R.string.power_optimize_accessibility_overlay_line1, getResources().getString(R.string.app_name_cleaner)), getResources().getString(R.string.power_optimize_accessibility_overlay_line2), new AccessibilityPermitClickListener(this), new AccessibilityCancelClickListener(this), new AccessibilityDialogDismissListener(this));
            }
            canBoost = false;
        } else if (Build.VERSION.SDK_INT >= 23 ? Settings.System.canWrite(this) : true) {
            canBoost = true;
        } else {
            // This branch runs only on API 23+ (below that the condition above is true), so the
            // intent passed is always the MANAGE_WRITE_SETTINGS one.
            PopupDialogs.showDialog(this, Build.VERSION.SDK_INT >= 23 ? new Intent("android.settings.action.MANAGE_WRITE_SETTINGS") : null, getResources().getString(R.string.power_boost_write_system_settings_dialog_message, getResources().getString(R.string.app_name_cleaner)), getResources().getString(R.string.permit), getResources().getString(R.string.cancel), getResources().getString(R.string.power_optimize_accessibility_overlay_line1, getResources().getString(R.string.app_name_cleaner)), getResources().getString(R.string.power_optimize_write_settings_overlay_line2), new WriteSettingsPermitClickListener(this), new WriteSettingsCancelClickListener(this), new WriteSettingsDialogDismissListener(this));
            canBoost = false;
        }
        if (canBoost) {
            // Disabling the button and setting boostStarted keep a second tap from starting
            // another boost. invalidateOptionsMenu makes onPrepareOptionsMenu run again and hide
            // the menu.
            view.setClickable(false);
            this.boostStarted = true;
            invalidateOptionsMenu();
            BoostAnimationEndListener clickAnimationEndListener = new BoostAnimationEndListener(this);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Twice the screen diagonal in dp, used as the scale on both axes. For example,
            // 1080×1920 px at density 3.0 gives 360×640 dp and a diagonal of about 734.3, so hypot
            // is 1468.
            int hypot = (int) (Math.hypot((int) (displayMetrics.widthPixels / displayMetrics.density), (int) (displayMetrics.heightPixels / displayMetrics.density)) * 2.0d);
            this.revealEndTransitionBubble.setVisibility(View.VISIBLE);
            // A 650 ms scale animation whose end is reported to BoostAnimationEndListener.
            this.revealEndTransitionBubble.animate().scaleX((float) hypot).scaleY((float) hypot).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(clickAnimationEndListener).setDuration(650).start();
        }
    }

    /**
     * Builds the screen: binds views, sets fonts, sets up a four-column grid with the adapter,
     * reloads the power banner ad, and then starts the first load.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_power_boost);
        // ButterKnife.bind fills the view fields through PowerBoostActivity_ViewBinding and wires
        // the action button's click. Every line below relies on those fields.
        ButterKnife.bind(this);
        androidx.core.app.CommonUtils.setTranslucentStatusBar(this, getWindow(), findViewById(R.id.power_boost_root));
        setupToolbar(R.mipmap.ic_back, StringFormatter.joinResourceStrings(this, R.string.power_boost_toolbar_title1, new StringBuilder(), " ", R.string.power_boost_toolbar_title2));
        TextView headerTitle = (TextView) ButterKnife.findById(this, R.id.power_boost_header_title);
        TextView headerSubtitle = (TextView) ButterKnife.findById(this, R.id.power_boost_header_subtitle);
        FontManager.setLightFont(getAssets(), headerTitle, headerSubtitle, this.cleanupSizeTextView);
        this.selectedAppCountTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto_Thin.ttf"), Typeface.NORMAL);
        this.appAdapter = new PowerBoostAppAdapter();
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        this.recyclerView.setAdapter(this.appAdapter);
        DialogAdLoader.getInstance().reloadAd(AdConfig.AdType.POWER_BANNER);
        this.appAdapter.setListener(this);
        // The Handler is created on the main thread, so DeliverAppListTask and the listener run
        // there.
        this.appListManager.loadApps(this, new Handler(), new AppsLoadHandler(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_power_boost, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the PopupDialogs notify dialog as the activity is destroyed.
        PopupDialogs.dismissNotifyDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home and any other item go to the default handling. Only the ignore-list item opens
        // MemoryIgnoreActivity.
        if (menuItem.getItemId() == android.R.id.home || menuItem.getItemId() != R.id.action_select_all) {
            return super.onOptionsItemSelected(menuItem);
        }
        MemoryIgnoreActivity.start(this);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return !this.boostStarted;
    }

    @Override
    protected void onStop() {
        // Stopping cancels any load in progress and detaches the adapter callbacks. A later
        // onRestart starts a new load.
        super.onStop();
        this.appListManager.cancelLoad();
        this.appAdapter.clearListener();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reattaches the listener that onStop cleared, so check callbacks reach this activity
        // again.
        this.appAdapter.setListener(this);
        this.appListManager.loadApps(this, new Handler(), new AppsLoadHandler(this));
    }

    public static Intent newIntent(Context context) {
        // NEW_TASK, so this can be started from a context that is not an activity.
        return new Intent(context, PowerBoostActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Adapter callback after an item is unchecked. It decrements the count, copies the item's
     * selection state into the manager's list, and subtracts the item's size. For example, 3 apps
     * totalling 150 MB minus a 40 MB app leaves 2 apps and 110 MB.
     */
    @Override
    public void onAppUnchecked(AppItem appItem) {
        this.selectedAppCount--;
        this.selectedAppCountTextView.setText(Integer.toString(this.selectedAppCount));
        // Passes appItem.isSelected rather than a fixed false, so the manager's copy matches
        // whatever state the adapter set on the item.
        this.appListManager.setAppChecked(appItem, appItem.isSelected());
        updateCleanupSize(this.cleanupSizeBytes - appItem.getSizeBytes());
    }

    /**
     * Mirror of onAppUnchecked: it adds one to the count and adds the item's size.
     */
    @Override
    public void onAppChecked(AppItem appItem) {
        this.selectedAppCount++;
        this.selectedAppCountTextView.setText(Integer.toString(this.selectedAppCount));
        this.appListManager.setAppChecked(appItem, appItem.isSelected());
        updateCleanupSize(this.cleanupSizeBytes + appItem.getSizeBytes());
    }

    /**
     * Shows a freshly loaded list and recomputes the count and size from the items already marked
     * selected, rather than adjusting the old totals. For example, items of 30, 50 and 20 MB with
     * the last one unselected give a count of 2 and 80 MB. An empty list gives 0 and 0.
     */
    static void showLoadedApps(PowerBoostActivity activity, List<AppItem> list) {
        activity.appAdapter.setItems(list);
        activity.selectedAppCount = 0;
        long totalBytes = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                activity.selectedAppCount++;
                totalBytes = list.get(i).getSizeBytes() + totalBytes;
            }
        }
        activity.selectedAppCountTextView.setText(Integer.toString(activity.selectedAppCount));
        activity.updateCleanupSize(totalBytes);
    }

    /**
     * The only place cleanupSizeBytes changes. It updates the size text, and also the button label
     * once the button is revealed, using the same format as setupRevealButton.
     */
    private void updateCleanupSize(long bytes) {
        this.cleanupSizeBytes = bytes;
        this.cleanupSizeTextView.setText(getString(R.string.power_boost_activity_cleans_up_xx, androidx.core.app.CommonUtils.formatSize(this, this.cleanupSizeBytes)));
        if (this.actionRevealButton.isRevealed()) {
            this.actionRevealButton.setText(getString(R.string.power_boost) + " " + androidx.core.app.CommonUtils.formatSize(this, this.cleanupSizeBytes));
        }
    }
}
