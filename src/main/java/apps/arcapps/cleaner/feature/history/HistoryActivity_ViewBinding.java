/*
 * Binds HistoryActivity's seven view fields from the inflated view: the six RelativeLayout rows
 * and the banner ad FrameLayout, each found by id and type.
 */
package apps.arcapps.cleaner.feature.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding
        implements Unbinder {

    public HistoryActivity_ViewBinding(final HistoryActivity target, View view) {
        // Each lookup throws when its id is missing or the view has another type, so after binding
        // every field is non-null. onCreate and HistoryAdListener use these fields directly.
        target.chromeItem = Utils.findRequiredViewAsType(view, R.id.chrome, "field 'chromeItem'", RelativeLayout.class);
        target.clipboardItem = Utils.findRequiredViewAsType(view, R.id.clipboard, "field 'clipboardItem'", RelativeLayout.class);
        target.downloadedFilesItem = Utils.findRequiredViewAsType(view, R.id.downloaded_files, "field 'downloadedFilesItem'", RelativeLayout.class);
        target.playServicesItem = Utils.findRequiredViewAsType(view, R.id.play_services, "field 'playServicesItem'", RelativeLayout.class);
        target.playStoreItem = Utils.findRequiredViewAsType(view, R.id.play_store, "field 'playStoreItem'", RelativeLayout.class);
        target.bannerAdContainer = Utils.findRequiredViewAsType(view, R.id.banner_ad_container, "field 'bannerAdContainer'", FrameLayout.class);
        target.youtubeItem = Utils.findRequiredViewAsType(view, R.id.youtube, "field 'youtubeItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
