/*
 * Lists the user's installed apps in a sortable RecyclerView, with a bottom-bar button that uses
 * UninstallAllClickListener. onCreate fetches the shared AppRepository and the PackageManager
 * before any view exists. onViewCreated runs the base setup and then asks the repository to load
 * user apps, passing an InstalledLoadListener that wraps this fragment. packageListener is created
 * once per fragment and removed from the repository in onDestroyView.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.data.repo.AppListener;
import apps.arcapps.cleaner.data.repo.AppRepository;
import apps.arcapps.cleaner.data.repo.AppsCallbacks;
import apps.arcapps.cleaner.feature.appmanager.AppSortType;
import apps.arcapps.cleaner.feature.appmanager.adapter.InstalledAppAdapter;
import apps.arcapps.cleaner.utils.CacheLinearLayoutManager;
import apps.arcapps.cleaner.utils.FontApplier;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

public class InstalledFragment extends AppBaseFragment {

    RecyclerView recyclerView;
    ProgressBar progressBar;

    InstalledAppAdapter adapter;

    PackageManager packageManager;

    AppRepository appRepository;

    private final AppsCallbacks.AppsCallback appListener = new InstalledLoadListener(this);

    final AppListener packageListener = new InstalledAppListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository uses getContext() while the PackageManager comes from getActivity(), so
        // the fragment must be attached here.
        appRepository = AppRepository.getInstance(getContext());
        packageManager = getActivity().getPackageManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_installed, container, false);
        ButterKnife.bind(this, view);

        Context context = getContext();
        // sortType was set by the base onCreate, which runs before this.
        adapter = new InstalledAppAdapter(sortType);
        recyclerView.setLayoutManager(new CacheLinearLayoutManager(context, 0.5f));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        TextView appCountTextView = ButterKnife.findById(view, R.id.app_count_text);
        Typeface typefaceLight = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/Roboto_Light.ttf");
        appCountTextView.setTypeface(typefaceLight, Typeface.NORMAL);

        return view;
    }

    @Override 
    public void onDestroyView() {
        super.onDestroyView();

        // Removal uses the same listener instance created at construction.
        appRepository.removeListener(packageListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base call builds the content view and registers for sort events before loading
        // starts.
        super.onViewCreated(view, savedInstanceState);

        appRepository.loadUser(appListener);
    }

    @Override 
    protected void onSortTypeChanged(AppSortType sortType) {
        adapter.setSortType(sortType);
    }

    @Override 
    public View createContentView() {
        // Inflated without a parent; the base class caches it in onViewCreated.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.app_manager_bottom_bar, null);
        Button button = contentView.findViewById(R.id.bottom_action_button);

        FontApplier.applyFont(button, FontManager.getInstance(getActivity()).getTitleFonts());
        button.setText(getResources().getString(R.string.app_manager_button_installed));
        // A new click listener is made each time the content view is built.
        button.setOnClickListener(new UninstallAllClickListener(this));
        return contentView;
    }
}
