/*
 * Supplies the four tabs of the downloads screen (all, media, documents, other), each with its own
 * fragment type and a title taken from string resources. The titles array sets the tab count, and
 * its order must match the positions used in getItem. Fragments are tracked by position while
 * attached: they are added when instantiated and dropped when destroyed.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.content.Context;
import android.view.ViewGroup;

import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.history.downloads.fragment.AllFilesFragment;
import apps.arcapps.cleaner.feature.history.downloads.fragment.BaseFilesFragment;
import apps.arcapps.cleaner.feature.history.downloads.fragment.DocumentFilesFragment;
import apps.arcapps.cleaner.feature.history.downloads.fragment.MediaFilesFragment;
import apps.arcapps.cleaner.feature.history.downloads.fragment.OtherFilesFragment;

public class FilesPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    /**
     * Filled in instantiateItem and emptied in destroyItem, so it only holds fragments the pager
     * currently keeps.
     */
    private final SimpleArrayMap<Integer, BaseFilesFragment> fragmentCache = new SimpleArrayMap<>(4);

    public FilesPagerAdapter(Context context, androidx.fragment.app.FragmentManager fm) {
        super(fm);
        titles = new String[]{
                context.getResources().getString(R.string.downloads_tabs_all),
                context.getResources().getString(R.string.downloads_tabs_media),
                context.getResources().getString(R.string.downloads_tabs_docs),
                context.getResources().getString(R.string.downloads_tabs_other)
        };
    }

    /**
     * The superclass may return a fragment the FragmentManager already has instead of calling
     * getItem, so this is the one place that catches both new and restored fragments.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFilesFragment fragment = (BaseFilesFragment) super.instantiateItem(container, position);
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AllFilesFragment();
            case 1:
                return new MediaFilesFragment();
            case 2:
                return new DocumentFilesFragment();
            case 3:
                return new OtherFilesFragment();
        }

        // Never reached in practice, since getCount is 4 and positions 0 to 3 are all handled
        // above.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentCache.remove(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
