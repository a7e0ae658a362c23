/*
 * ButterKnife binding that fills TopSectionViewB's two ArcProgress fields by view id.
 * findRequiredViewAsType throws if either view is missing or is not an ArcProgress, and the quoted
 * field text goes into that error message.
 */
package apps.arcapps.cleaner.ui.view;

import android.view.View;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;

public class TopSectionViewB_ViewBinding implements Unbinder {

    public TopSectionViewB_ViewBinding(TopSectionViewB target, View source) {
        target.diskUsageProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_disk_usage, "field 'diskUsageProgressBar'", ArcProgress.class);
        target.memoryUsageProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_memory_usage, "field 'memoryUsageProgressBar'", ArcProgress.class);
    }

    /**
     * unbind leaves both fields as they are.
     */
    @Override
    public void unbind() {
    }
}
