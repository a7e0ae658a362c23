/*
 * List adapter for the edit screen's app rows. Each row shows an AppInfo's label and icon, reusing
 * recycled row views with a holder kept in the view's tag; an icon is loaded once and stored back
 * in its AppInfo.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.appmanager.AppInfo;
import apps.arcapps.cleaner.ui.base.BaseListAdapter;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

import java.util.ArrayList;

public class GameboostEditAdapter extends BaseListAdapter<AppInfo> {

	private Context context;

	static class Holder {
		ImageView icon;
		TextView name;

		public Holder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	protected GameboostEditAdapter(Context context, ArrayList<AppInfo> arrayList) {
		super(context, arrayList);
		this.context = context;
		this.context.getPackageManager();
	}
	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		if (view==null) {
			view = inflater.inflate(R.layout.item_app, null);
		}
		// A recycled view already carries its holder; a new view gets a holder bound to it and
		// stored in its tag.
		GameboostEditAdapter.Holder holder = (GameboostEditAdapter.Holder) view.getTag();
		if (holder == null) {
			holder = new GameboostEditAdapter.Holder(view);
			view.setTag(holder);
		}
		AppInfo appInfo = getItem(position);
		holder.name.setText(appInfo.label);
		FontManager.setMediumFont(App.getInstance().getAssets(), holder.name);
		ImageView imageView = holder.icon;
		Drawable drawable = appInfo.icon;
		// The icon is loaded from the package only when the AppInfo has none, and then kept in it;
		// if that lookup gives null, the default APK icon is used.
		if (drawable == null) {
			appInfo.icon = AppUtils.getAppIcon(appInfo.packageName);
			if (appInfo.icon == null) {
				appInfo.icon = context.getResources().getDrawable(R.mipmap.ic_file_apk_default);
			}
			drawable = appInfo.icon;
		}
		imageView.setImageDrawable(drawable);

		return view;
	}
}
