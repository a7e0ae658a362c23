/*
 * Supplies the three app-manager tabs (installed, system, APK) to a ViewPager and maps each
 * position to its live fragment so callers can reach it. New fragments get the current sort type
 * as an argument. The map is filled in instantiateItem and cleared in destroyItem, and
 * finishUpdate tells the listener each time the pager completes an update.
 */
package apps.arcapps.cleaner.feature.appmanager.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.appmanager.AppSortType;
import apps.arcapps.cleaner.feature.appmanager.fragment.ApkFragment;
import apps.arcapps.cleaner.feature.appmanager.fragment.AppBaseFragment;
import apps.arcapps.cleaner.feature.appmanager.fragment.InstalledFragment;
import apps.arcapps.cleaner.feature.appmanager.fragment.PreInstalledFragment;

public class AppPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds the instance instantiateItem returned, which may be one the FragmentManager restored
     * rather than one built by getItem. getFragment gives null for a position not currently
     * instantiated.
     */
    private final SimpleArrayMap<Integer, AppBaseFragment> fragmentCache = new SimpleArrayMap<>(3);
    private final String[] titles;
    private AppSortType sortType = AppSortType.SORT_BY_NAME;
    private PagerListener listener;

    public AppPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = new String[]{
                context.getString(R.string.installedTabTitle),
                context.getString(R.string.systemTabTitle),
                context.getString(R.string.apkTabTitle)
        };
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls getItem only when no fragment exists yet for the position, so a sort
        // type set later reaches newly created fragments only.
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new InstalledFragment();
                break;
            case 1:
                fragment = new PreInstalledFragment();
                break;
            case 2:
                fragment = new ApkFragment();
                break;
            default:
                return null;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_sort_type", this.sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast requires each of the three tab fragments to extend AppBaseFragment.
        AppBaseFragment item = (AppBaseFragment) super.instantiateItem(container, position);
        fragmentCache.put(position, item);
        return item;
    }

    public AppBaseFragment getFragment(int position) {
        return fragmentCache.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentCache.remove(position);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);

        if (listener != null) {
            listener.onFinishUpdate();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    public void setListener(PagerListener listener) {
        this.listener = listener;
    }

    public void setSortType(AppSortType sortType) {
        this.sortType = sortType;
    }

    public void clearListener() {
        this.listener = null;
    }

    public interface PagerListener {
        void onFinishUpdate();
    }
}
