/*
 * ButterKnife binding for the game-boost screen. The constructor looks up each required view by
 * id, casts it, stores it in the activity's fields and wires up clicks. Both the create button and
 * the scan-details button call the activity's onClick, so either one starts the shortcut request.
 * A missing id or a wrong view type makes the lookup throw during binding, and unbind does
 * nothing.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class GameboostActivity_ViewBinding implements Unbinder {

    public GameboostActivity_ViewBinding(final GameboostActivity gameboostActivity, View view) {
        gameboostActivity.mBoostingText = Utils.findRequiredViewAsType(view, R.id.boosting_tv, "field 'mBoostingText'", TextView.class);
        gameboostActivity.create_tv = Utils.findRequiredViewAsType(view, R.id.create_tv, "field 'create_tv'", TextView.class);
        // The description names both the field and the method, so a failed lookup reports
        // everything that depends on this view.
        final View createButton = Utils.findRequiredView(view, R.id.create_btn, "field 'create_btn' and method 'onClick'");
        gameboostActivity.create_btn = Utils.castView(createButton, R.id.create_btn, "field 'create_btn'", Button.class);
        // A debounced listener drops a second tap that arrives before clicks are re-enabled, so a
        // quick double tap does not send two shortcut requests.
        createButton.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                gameboostActivity.onClick();
            }
        });
        gameboostActivity.mCenterTitle1 = Utils.findRequiredViewAsType(view, R.id.center_title1, "field 'mCenterTitle1'", TextView.class);
        gameboostActivity.mCenterTitle2 = Utils.findRequiredViewAsType(view, R.id.center_title2, "field 'mCenterTitle2'", TextView.class);
        gameboostActivity.mGridView = Utils.findRequiredViewAsType(view, R.id.grid_view, "field 'mGridView'", GridViewWithHeaderAndFooter.class);
        gameboostActivity.mIcon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'mIcon'", ImageView.class);
        gameboostActivity.mOuterIcon = Utils.findRequiredViewAsType(view, R.id.outer_icon, "field 'mOuterIcon'", ImageView.class);
        gameboostActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.speed_bar, "field 'mProgressBar'", ProgressBar.class);
        // This view is bound only for its click; no field keeps it.
        final View detailsButton = Utils.findRequiredView(view, R.id.scan_details_btn, "method 'onClick'");
        detailsButton.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                gameboostActivity.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
