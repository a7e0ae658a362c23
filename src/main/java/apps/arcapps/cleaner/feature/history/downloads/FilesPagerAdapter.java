package apps.arcapps.cleaner.feature.history.downloads;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.v;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.history.downloads.fragment.AllFilesFragment;
import apps.arcapps.cleaner.feature.history.downloads.fragment.BaseFilesFragment;
import apps.arcapps.cleaner.feature.history.downloads.fragment.DocumentFilesFragment;
import apps.arcapps.cleaner.feature.history.downloads.fragment.MediaFilesFragment;
import apps.arcapps.cleaner.feature.history.downloads.fragment.OtherFilesFragment;

public class FilesPagerAdapter extends v {

    private final String[] titles;

    /**
     * Keeps the fragment created for each live page so it can be looked up by position.
     */
    private final a.b.i<Integer, BaseFilesFragment> fragmentCache = new a.b.i<>(4);

    public FilesPagerAdapter(Context context, androidx.fragment.app.FragmentManager fm) {
        super(fm);
        titles = new String[]{
                context.getResources().getString(R.string.downloads_tabs_all),
                context.getResources().getString(R.string.downloads_tabs_media),
                context.getResources().getString(R.string.downloads_tabs_docs),
                context.getResources().getString(R.string.downloads_tabs_other)
        };
    }

    @Override
    public Object a(ViewGroup container, int position) {
        BaseFilesFragment fragment = (BaseFilesFragment) super.a(container, position);
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment c(int position) {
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

        return null;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
        fragmentCache.c(position);
    }

    @Override
    public CharSequence a(int position) {
        return titles[position];
    }

    @Override
    public int a() {
        return titles.length;
    }
}
