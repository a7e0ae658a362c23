/*
 * Applies a sort choice from the bottom sheet. For each of the three sort item ids, it updates the
 * activity's sort type and saves its name under the preference key that onCreate reads. It then
 * posts a SortChangedEvent on the default EventBus and passes the type to the pager adapter. Any
 * other id leaves everything unchanged.
 */
package apps.arcapps.cleaner.feature.appmanager;

import android.content.DialogInterface;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.data.preferences.GlobalPreferences;

class SortOptionListener implements DialogInterface.OnClickListener {

    final AppManagerActivity activity;

    SortOptionListener(AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cases are menu item ids from menu_sort_apps.
        switch (which) {
            case R.id.action_sort_name: {
                this.activity.sortType = AppSortType.SORT_BY_NAME;
                // Saving the enum name lets onCreate restore it with valueOf on the next launch.
                GlobalPreferences.INSTANCE.putString("pref_key_sort_mode_string", activity.sortType.name());
                // Subscribers get the new type before the adapter is updated on the next line.
                org.greenrobot.eventbus.EventBus.getDefault().post(new AppManagerActivity.SortChangedEvent(this.activity.sortType));
                this.activity.pagerAdapter.setSortType(this.activity.sortType);
                return;
            }
            case R.id.action_sort_date: {
                this.activity.sortType = AppSortType.SORT_BY_DATE;
                GlobalPreferences.INSTANCE.putString("pref_key_sort_mode_string", activity.sortType.name());
                org.greenrobot.eventbus.EventBus.getDefault().post(new AppManagerActivity.SortChangedEvent(this.activity.sortType));
                this.activity.pagerAdapter.setSortType(this.activity.sortType);
                return;
            }
            case R.id.action_sort_size: {
                this.activity.sortType = AppSortType.SORT_BY_SIZE;
                GlobalPreferences.INSTANCE.putString("pref_key_sort_mode_string", activity.sortType.name());
                org.greenrobot.eventbus.EventBus.getDefault().post(new AppManagerActivity.SortChangedEvent(this.activity.sortType));
                this.activity.pagerAdapter.setSortType(this.activity.sortType);
                return;
            }
        }
    }
}
