package apps.arcapps.cleaner.feature.gameboost;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.appmanager.AppInfo;
import apps.arcapps.cleaner.ui.base.BaseListAdapter;
import apps.arcapps.cleaner.utils.AppUtils;

import java.util.ArrayList;

/**
 * The games grid of the game-boost screens: each game's icon and name, and the add entry with the
 * icon and label it was built with.
 */
public class GameboostGridAdapter extends BaseListAdapter<AppInfo> {

	private Context context;

	GameboostGridAdapter(Context context, ArrayList<AppInfo> arrayList) {
		super(context, arrayList);
		this.context = context;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// Recycled rows are rebound in full, with both name and icon set each time.
		if (view == null) {
			view = inflater.inflate(R.layout.item_gameboost_game, viewGroup, false);
		}
		AppInfo appInfo = getItem(position);
		((TextView) view.findViewById(R.id.game_name)).setText(appInfo.label);
		if (appInfo.icon == null) {
			// Kept on the item, where the boost screen takes the target's icon from.
			appInfo.icon = AppUtils.getAppIcon(appInfo.packageName);
			if (appInfo.icon == null) {
				// The fallback is stored as well, so a package without an icon is looked up only
				// once.
				appInfo.icon = context.getResources().getDrawable(R.mipmap.ic_file_apk_default);
			}
		}
		((ImageView) view.findViewById(R.id.game_icon)).setImageDrawable(appInfo.icon);
		return view;
	}
}
