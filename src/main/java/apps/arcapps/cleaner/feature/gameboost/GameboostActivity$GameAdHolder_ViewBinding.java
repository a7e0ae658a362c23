/*
 * ButterKnife binding for an ad row holder. The constructor finds the title text and the ad icon
 * in the given row view and stores them in the holder's fields; unbind does nothing.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class GameboostActivity$GameAdHolder_ViewBinding implements Unbinder {
	public GameboostActivity$GameAdHolder_ViewBinding(final GameboostActivity.GameAdHolder gameAdHolder, View view) {
		gameAdHolder.titleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleView'", TextView.class);
		gameAdHolder.imageView = Utils.findRequiredViewAsType(view, R.id.ad_icon, "field 'imageView'", ImageView.class);
	}

    @Override
    public void unbind() {
    }
}
