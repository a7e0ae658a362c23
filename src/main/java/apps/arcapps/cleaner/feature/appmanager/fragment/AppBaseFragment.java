/*
 * Base for the app-manager tab fragments: it reads the sort type from the fragment arguments,
 * keeps the sort label and app count text current, and caches a bottom-bar view that each subclass
 * builds in createContentView. It subscribes to EventBus in onViewCreated and unregisters in
 * onDestroyView, so sort-change events reach it only while its view exists. Each event updates
 * sortType, calls the subclass's onSortTypeChanged and then refreshes the label.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.appmanager.AppManagerActivity;
import apps.arcapps.cleaner.feature.appmanager.AppSortType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AppBaseFragment extends Fragment {

    TextView mAppCount;
    TextView mSortTypeText;

    protected AppSortType sortType;

    private View contentView;

    private void updateSortTypeText() {
        int title;
        // Date and size get their own titles; every other sort type, including name, falls back
        // to the default title.
        switch (sortType) {
            case SORT_BY_DATE:
                title = R.string.app_manager_sort_type_date;
                break;
            case SORT_BY_SIZE:
                title = R.string.app_manager_sort_type_size;
                break;
            default:
                title = R.string.app_manager_sort_type_name;
                break;
        }
        String sortText = getString(title);
        // The TextView fields stay null until a binding fills them, so both setters check first.
        if (mSortTypeText != null) mSortTypeText.setText(sortText);
    }

    protected void setAppCount(int count) {
        // Formats with the default locale.
        if (mAppCount != null) mAppCount.setText(String.format("%d", count));
    }

    /**
     * No-op by default; ApkFragment overrides it to request storage permission.
     */
    public void requestPermission() {
    }

    /**
     * A cached view is returned as is; when none is cached a new one is built and returned without
     * being stored.
     */
    public final View getOrCreateContentView() {
        return contentView != null ? contentView : createContentView();
    }

    protected abstract View createContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Only a ClassCastException falls back to sorting by name.
            sortType = (AppSortType) getArguments().getSerializable("arg_sort_type");
        } catch (ClassCastException e) {
            sortType = AppSortType.SORT_BY_NAME;
        }
    }

    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached view with the view hierarchy makes getOrCreateContentView build a
        // fresh one afterwards.
        contentView = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppManagerActivity.SortChangedEvent event) {
        // Delivered on the main thread, so the subclass can touch its adapter and views directly.
        sortType = event.sortType;
        onSortTypeChanged(sortType);
        updateSortTypeText();
    }

    protected abstract void onSortTypeChanged(AppSortType sortType);

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has bound the label views; the content view is built before
        // registering for events.
        updateSortTypeText();
        contentView = createContentView();
        EventBus.getDefault().register(this);
    }
}
