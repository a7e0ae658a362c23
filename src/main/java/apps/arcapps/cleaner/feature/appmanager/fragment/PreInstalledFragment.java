/*
 * Lists preinstalled apps, with a radio group that switches between enabled and disabled ones and
 * a bottom button that opens app settings through OpenAppSettingsClickListener. The filter field
 * starts ENABLED, is passed to the adapter and decides the button label; AppsFilterCheckedListener
 * receives the radio changes. Apps load from the shared AppRepository once the view is created,
 * and each resume hands a RefreshPackageInfoRunnable for this fragment to AppExecutor.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.data.repo.AppListener;
import apps.arcapps.cleaner.data.repo.AppRepository;
import apps.arcapps.cleaner.data.repo.AppsCallbacks;
import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.feature.appmanager.AppSortType;
import apps.arcapps.cleaner.feature.appmanager.adapter.PreInstalledAdapter;
import apps.arcapps.cleaner.utils.CacheLinearLayoutManager;
import apps.arcapps.cleaner.utils.FontApplier;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

import java.util.List;

public final class PreInstalledFragment extends AppBaseFragment {

    RadioButton mDisableButton;
    RadioButton mEnableButton;
    RadioGroup mRadioGroup;
    RecyclerView recyclerView;
    ProgressBar progressBar;

    PreInstalledAdapter adapter;

    Button actionButton;

    PackageManager packageManager;

    AppRepository appRepository;

    private final AppsCallbacks.AppsCallback appListener = new PreInstalledLoadListener(this);

    /**
     * Starts ENABLED, matching the radio button checked in onCreateView; updateButtonText reads it
     * to pick the label.
     */
    AppsToShow filter = AppsToShow.ENABLED;

    List<AppItem> apps;

    private RadioGroup.OnCheckedChangeListener radioListener = new AppsFilterCheckedListener(this);

    final AppListener packageListener = new PreInstalledAppListener(this);

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values come from the activity, so the fragment must be attached in onCreate.
        appRepository = AppRepository.getInstance(getActivity().getApplicationContext());
        packageManager = getActivity().getPackageManager();
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preinstalled, container, false);
        ButterKnife.bind(this, view);

        // The adapter takes the filter as it is now, ENABLED on first creation.
        adapter = new PreInstalledAdapter(filter, sortType);
        recyclerView.setLayoutManager(new CacheLinearLayoutManager(getActivity(), 0.5f));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        // Set before the check call, so any later change of the checked button reaches
        // AppsFilterCheckedListener.
        mRadioGroup.setOnCheckedChangeListener(radioListener);
        // The enable button is already checked in the layout, so this fires no listener (which
        // would need the action button of createContentView); the filter starts ENABLED.
        mRadioGroup.check(R.id.m_enable_button);

        FontManager.setLightFont(getActivity().getAssets(), ButterKnife.findById(view, R.id.app_count_text));
        FontManager.setMediumFont(getActivity().getAssets(), mEnableButton);
        FontManager.setMediumFont(getActivity().getAssets(), mDisableButton);
        return view;
    }

    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener instance created with this fragment.
        appRepository.removeListener(packageListener);
    }

    @Override 
    public void onResume() {
        super.onResume();

        // Scheduled through AppExecutor on each resume rather than run directly here.
        AppExecutor.execute(new RefreshPackageInfoRunnable(this));
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base call builds the content view, and so sets actionButton, before loading starts.
        appRepository.loadPreinstalled(appListener);
    }

    /**
     * Needs actionButton, so it is valid only after createContentView; the label names the
     * opposite action, for example ENABLED shows the disable text.
     */
    final void updateButtonText() {
        switch (filter) {
            case ENABLED:
                actionButton.setText(R.string.app_manager_button_preinstalled_disable);
                return;
            case DISABLED:
                actionButton.setText(R.string.app_manager_button_preinstalled_enable);
                return;
        }
    }

    @Override 
    protected void onSortTypeChanged(AppSortType sortType) {
        adapter.setSortType(sortType);
    }

    @Override 
    protected View createContentView() {
        View contentView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.app_manager_bottom_bar, null);
        actionButton = contentView.findViewById(R.id.bottom_action_button);

        FontApplier.applyFont(actionButton, FontManager.getInstance(getActivity()).getTitleFonts());
        // Sets the label to match the current filter as soon as the button exists.
        updateButtonText();
        actionButton.setOnClickListener(new OpenAppSettingsClickListener(this));
        return contentView;
    }

    /**
     * The two groups the radio buttons choose between.
     */
    public enum AppsToShow {
        ENABLED,
        DISABLED
    }
}
