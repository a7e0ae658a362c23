/*
 * Shows downloaded files in pager tabs, an empty-files view when nothing is listed, and an
 * animated action button whose label can carry a size. The shared FileSelectionManager scans once
 * storage write permission is held, either at once in onCreate or after the permission result with
 * code 123. It reports back through the callbacks this activity registers for. onDestroy
 * unregisters the activity, then clears and resets that manager.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;
import apps.arcapps.cleaner.feature.popup.PopupDialogs;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.ui.view.SlidingTabLayout;
import apps.arcapps.cleaner.utils.AppUtils;

import apps.arcapps.cleaner.utils.StringFormatter;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public class DownloadedFilesActivity extends BaseActivity implements FileSelectionManager.SelectionListener, PopupDialogs.ResultCallback {

    Button actionButton;
    LinearLayout emptyFiles;
    SlidingTabLayout slidingTabLayout;
    FileSelectionManager selectionManager;
    ViewPager viewPager;
    View.OnAttachStateChangeListener attachListener = new AttachListener(this);
    View.OnClickListener clickListener = new CleanClickListener(this);
    FileInstallCleanDialog.CleanDialogCallback cleanListener = new CleanCompleteCallback(this);
    Handler handler = new Handler();
    FileInstallCleanDialog.CleanDialogCallback cleanedListener = new NoOpCleanCallback(this);

    /**
     * Same entrance animator as the clipboard screen: a circular reveal from the bottom centre on
     * API 21 and up when the button is attached, else a 0-to-1 alpha fade, each 500 ms after a 300
     * ms delay.
     */
    final Animator createActionAnimator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionButton.addOnLayoutChangeListener(new ActionButtonLayoutListener(this));

            if (actionButton.isAttachedToWindow()) {
                Animator animator = AppUtils.circularReveal(actionButton, actionButton.getWidth() / 2, actionButton.getHeight());
                animator.setDuration(500);
                animator.setStartDelay(300);
                animator.addListener(new ActionButtonStartListener(this));
                return animator;
            }
        }

        Animator animator = ObjectAnimator.ofPropertyValuesHolder(actionButton, AppUtils.alphaHolder(new float[]{0f, 1f}));
        animator.setDuration(500);
        animator.setStartDelay(300);
        animator.addListener(new ActionButtonStartListener(this));
        return animator;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_downloads);
        ButterKnife.bind(this);
        selectionManager = FileSelectionManager.getInstance();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            selectionManager.scanInstalled(getPackageManager());
        } else {
            // When a rationale should be shown, no request is made, so no scan runs on this
            // launch.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            }
        }
        // The caller can mark the folder as empty through this extra, so the empty view shows
        // before any scan result arrives.
        if (getIntent().getBooleanExtra("apps.arcapaps.cleaner.feature.history.downloads.IsDownloadFolderEmpty", false)) {
            emptyFiles.setVisibility(View.VISIBLE);
        }
        actionButton.addOnAttachStateChangeListener(attachListener);
        // The activity registers itself for updates from the shared manager; onDestroy removes it
        // again.
        selectionManager.addListener(this);
        setupToolbar(R.mipmap.ic_back, StringFormatter.joinResourceStrings(this, R.string.title_files_activity, new StringBuilder(), " ", R.string.title_files_activity_sep));
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.toolbat_background));
        androidx.core.app.CommonUtils.setTranslucentStatusBar(this, getWindow(), toolbar);
        FilesPagerAdapter adapter = new FilesPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so with four tabs, from the first
        // tab pages two and three stay loaded.
        viewPager.setOffscreenPageLimit(2);
        slidingTabLayout.setCustomTabView(R.layout.tab_custom_layout, android.R.id.text1);

        // Labels exactly four tabs, so the adapter must supply at least four non-null page titles.
        for (int i = 0; i < 4; i++) {
            slidingTabLayout.setContentDescription(i, adapter.getPageTitle(i).toString());
        }
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(this, android.R.color.white));
        slidingTabLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.toolbat_background));
        slidingTabLayout.setTabIndicator(R.mipmap.ic_tab_indicator_files);
        slidingTabLayout.setViewPager(viewPager);

        // Below API 21 the tab strip gets no scroll flags and stays fixed in the app bar; the cast
        // needs an AppBarLayout parent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ((AppBarLayout.LayoutParams) slidingTabLayout.getLayoutParams()).setScrollFlags(0);
        }
        actionButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering comes first, so this activity is no longer a listener when clearAll and
        // reset run on the shared manager.
        selectionManager.removeListener(this);
        selectionManager.clearAll();
        FileSelectionManager.reset();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 123: {
                // An empty result array means the request was interrupted; that or a denial closes
                // the screen, and only a grant starts the scan. Other request codes are ignored.
                if ((grantResults.length <= 0) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    finish();
                    return;
                }

                selectionManager.scanInstalled(getPackageManager());
                break;
            }
        }
    }

    @Override
    public void onGroupsUpdated(ArrayList<ArrayList<FileBaseModel>> fileGroups, FileBaseModel.Type type) {
        // Treats null or all-empty groups as empty: for [[], [a]] the loop finds a non-empty list
        // and hides the empty view.
        boolean isEmpty = true;
        if (fileGroups != null) {
            for (ArrayList<FileBaseModel> list : fileGroups) {
                if (list.size() > 0) {
                    isEmpty = false;
                    break;
                }
            }
        }
        if (isEmpty) {
            emptyFiles.setVisibility(View.VISIBLE);
            return;
        }
        emptyFiles.setVisibility(View.GONE);
    }

    @Override
    public void onResult() {
        finish();
    }

    @Override
    public void onMessage(String newFileSize) {
        // A size text of exactly "0.0 B" drops the size from the label by formatting with an empty
        // string.
        if ("0.0 B".equals(newFileSize)) {
            actionButton.setText(getResources().getString(R.string.btn_delete_all_files, ""));
        } else {
            actionButton.setText(getResources().getString(R.string.btn_delete_all_files, newFileSize));
        }
    }

    @Override
    public void onSelectionChanged(boolean isEmpty) {
        // Only the empty case is handled; a non-empty selection leaves the label and the empty
        // view as they are.
        if (isEmpty) {
            emptyFiles.setVisibility(View.VISIBLE);
            actionButton.setText(getResources().getString(R.string.btn_delete_all_files, ""));
        }
    }
}
