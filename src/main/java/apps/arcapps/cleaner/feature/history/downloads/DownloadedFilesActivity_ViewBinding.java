/*
 * Binds the downloads screen's button, empty-files layout, tab strip and pager into the activity's
 * fields by id.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.view.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownloadedFilesActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup is required: a missing id or a view of another type fails the bind, so the
     * layout must hold all five ids, the toolbar included.
     */
    public DownloadedFilesActivity_ViewBinding(DownloadedFilesActivity target, View source) {
        target.actionButton = Utils.findRequiredViewAsType(source, R.id.btn_clean_history, "field 'actionButton'", Button.class);
        target.emptyFiles = Utils.findRequiredViewAsType(source, R.id.empty_files, "field 'emptyFiles'", LinearLayout.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        Toolbar toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
