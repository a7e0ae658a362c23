/*
 * Shows APK files found by SystemInfoLoader in a selectable, sortable list and lets the user
 * install or delete the chosen ones through a confirmation dialog. loadApps runs on every resume
 * and after storage permission is granted, handing SystemInfoLoader an ApkSystemInfoCallback that
 * wraps this fragment; updateList sets the count label and the adapter's items from a loaded list.
 * The adapter reports each selection change to onSelectionChanged, which drives the empty screen,
 * bottom bar, button labels, total size and the select-all box. Click and dialog handlers are
 * separate package classes that each keep a reference back to this fragment.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.appmanager.ApkInstallCleanDialog;
import apps.arcapps.cleaner.feature.appmanager.ApkItem;
import apps.arcapps.cleaner.feature.appmanager.AppSortType;
import apps.arcapps.cleaner.feature.appmanager.adapter.ApkAppAdapter;
import apps.arcapps.cleaner.feature.popup.PopupDialogs;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.CacheLinearLayoutManager;
import apps.arcapps.cleaner.utils.systeminfo.SystemInfoLoader;

import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

public class ApkFragment extends AppBaseFragment implements ApkAppAdapter.SelectionListener {

    View noItemsScreen;
    RecyclerView recyclerView;
    CheckBox selectAllCheckBox;
    ProgressBar progressBar;
    TextView totalSizeView;
    /**
     * Set in createContentView from the bottom-bar layout, not by the view binding.
     */
    FrameLayout bottomBarContainer;

    /**
     * Package-private so the click and dialog handlers can read the selection count, size and
     * items.
     */
    ApkAppAdapter adapter;

    private View bottomBar;
    private Button installButton;
    private Button cleanButton;

    /**
     * Created at construction, each handler holding this fragment; the two dialog callbacks are
     * package-private because the click listeners pass them to the dialogs.
     */
    ApkInstallCleanDialog.Callback cleanDialogListener = new ApkCleanCallback(this);
    private View.OnClickListener cleanClickListener = new ApkCleanClickListener(this);
    private View.OnClickListener installClickListener = new ApkInstallClickListener(this);
    ApkInstallCleanDialog.Callback installDialogListener = new ApkInstallDialogListener(this);
    private View.OnClickListener scanApkListener = new ScanApkClickListener(this);
    private View.OnClickListener selectAllListener = new SelectAllClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apk, container, false);
        ButterKnife.bind(this, view);

        // Uses getActivity() directly, so this must run while the fragment is attached.
        Context context = getActivity().getApplicationContext();
        adapter = new ApkAppAdapter(sortType);
        recyclerView.setLayoutManager(new CacheLinearLayoutManager(context, 0.5f));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Registered once the adapter is attached; onDestroyView clears it again.
        adapter.setSelectionListener(this);
        selectAllCheckBox.setOnClickListener(selectAllListener);

        Typeface typefaceLight = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/Roboto_Light.ttf");
        TextView appsTv = ButterKnife.findById(view, R.id.apps_label_text);
        TextView totalSizeTv = ButterKnife.findById(view, R.id.total_size_text);
        TextView appCountTv = ButterKnife.findById(view, R.id.app_count_text);
        appCountTv.setTypeface(typefaceLight, Typeface.NORMAL);
        appsTv.setTypeface(typefaceLight, Typeface.NORMAL);
        totalSizeTv.setTypeface(typefaceLight, Typeface.NORMAL);
        return view;
    }

    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener stops the adapter from calling onSelectionChanged once the views
        // it updates are gone.
        adapter.clearSelectionListener();
    }

    @Override 
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 88 is the request code that requestStoragePermission passes to requestPermissions.
            case 88:
                // An empty result array, as when the request is cancelled, counts as a denial and
                // shows the storage explanation dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadApps();
                    return;
                }
                PopupDialogs.showConfirmDialog(getActivity(), getActivity().getWindowManager(), null, getResources().getString(R.string.permission_storage));
                return;
            default:
                return;
        }
    }

    @Override 
    public void onResume() {
        super.onResume();

        // Reloading on each resume picks up APK files added or removed while the fragment was in
        // the background.
        loadApps();
    }

    final void loadApps() {
        SystemInfoLoader.load(getActivity().getPackageManager(), new ApkSystemInfoCallback(this));
    }

    @Override 
    public void requestPermission() {
        // Passing true skips the rationale check, so the system request is sent whenever the
        // permission is missing.
        requestStoragePermission(true);
    }

    @Override 
    public View createContentView() {
        // Inflated without a parent; the base class calls this from onViewCreated and keeps the
        // result.
        View contentView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.apk_bottom_bar, null);
        bottomBarContainer = ButterKnife.findById(contentView, R.id.bottom_bar_container);
        bottomBar = ButterKnife.findById(contentView, R.id.apk_bottom_bar);
        installButton = ButterKnife.findById(contentView, R.id.apk_install_button);
        cleanButton = ButterKnife.findById(contentView, R.id.apk_clean_button);
        Button scanButton = ButterKnife.findById(contentView, R.id.apk_other_button);

        installButton.setOnClickListener(installClickListener);
        cleanButton.setOnClickListener(cleanClickListener);
        scanButton.setOnClickListener(scanApkListener);
        return contentView;
    }

    void updateList(List<ApkItem> items) {
        // The count label is set from the list size before the adapter receives the items.
        setAppCount(items.size());
        adapter.setItems(items);
    }

    /**
     * Returns false only when the permission is already held; it returns true when there is no
     * activity, when a rationale is due (possible only with forceOpenPermissionDialog false), or
     * after sending the request with code 88.
     */
    final boolean requestStoragePermission(boolean forceOpenPermissionDialog) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return true;
        }

        if (AppUtils.hasStoragePermission(activity)) {
            return false;
        }

        // For example, with forceOpenPermissionDialog false and a rationale due, no request is
        // made and true is returned.
        boolean showRequestPermission = !forceOpenPermissionDialog && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (showRequestPermission) {
            return true;
        }

        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 88);
        return true;
    }

    @Override 
    protected void onSortTypeChanged(AppSortType sortType) {
        adapter.setSortType(sortType);
    }

    @Override 
    public void onSelectionChanged(int selectedCount, long size) {
        // The count comes from the adapter, so it reflects the items currently in the list.
        int totalCount = adapter.getItemCount();

        if (totalCount == 0) {
            noItemsScreen.setVisibility(View.VISIBLE);
            bottomBarContainer.setVisibility(View.GONE);
        } else {
            noItemsScreen.setVisibility(View.GONE);
            bottomBarContainer.setVisibility(View.VISIBLE);
            // Only the container is shown when items exist; the inner bottom bar view is set to
            // GONE in this branch.
            bottomBar.setVisibility(View.GONE);
        }

        String installString = getResources().getString(R.string.install);
        String cleanString = getResources().getString(R.string.app_manager_button_apk_delete);

        // With 3 items selected each button reads its label followed by " (3)"; Locale.ENGLISH
        // keeps the number in ASCII digits.
        if (selectedCount > 0) {
            installButton.setEnabled(true);
            cleanButton.setEnabled(true);
            Context context = getActivity().getApplicationContext();
            installButton.setTextColor(ContextCompat.getColor(context, R.color.text_white));
            cleanButton.setTextColor(ContextCompat.getColor(context, R.color.text_white));
            installButton.setText(String.format(Locale.ENGLISH, "%s (%d)", installString, selectedCount));
            cleanButton.setText(String.format(Locale.ENGLISH, "%s (%d)", cleanString, selectedCount));
        } else {
            // Disabled buttons go back to the plain labels; their text color is left as last set.
            installButton.setEnabled(false);
            cleanButton.setEnabled(false);
            installButton.setText(installString);
            cleanButton.setText(cleanString);
        }

        totalSizeView.setText(androidx.core.app.CommonUtils.formatSize(getActivity().getApplicationContext(), size));
        // The box is checked when every item is selected, which also holds when the list is empty
        // and nothing is selected.
        selectAllCheckBox.setChecked(totalCount == selectedCount);
    }
}
