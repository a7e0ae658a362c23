/*
 * Shows every downloaded file, with no type filter, as an expandable list whose groups come from
 * the shared FileSelectionManager singleton. onCreateView binds the views, registers as a
 * selection listener, builds the adapter, places the group indicators and expands all groups.
 * onDestroyView unregisters the fragment. Group updates tagged ALL replace the adapter data and
 * re-expand the groups, while a selection change that is not a clear only redraws the rows. Taps
 * go through AllFilesChildClickListener to openFile in BaseFilesFragment.
 */
package apps.arcapps.cleaner.feature.history.downloads.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.history.downloads.FileSelectionManager;
import apps.arcapps.cleaner.feature.history.downloads.FilesDataAdapter;
import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class AllFilesFragment extends BaseFilesFragment implements FileSelectionManager.SelectionListener {
    @BindView(R.id.all_files_expandable_list_view)
    ExpandableListView expandableListView;
    /**
     * The same manager instance backs the other file tabs, so its group lists and listener set
     * outlive this fragment.
     */
    private FileSelectionManager fileManager = FileSelectionManager.getInstance();
    FilesDataAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_all_files, container, false);
        ButterKnife.bind(this, rootView);

        // Paired with removeListener in onDestroyView, so the manager stops calling into a
        // fragment whose views have been released.
        fileManager.addListener(this);
        adapter = new FilesDataAdapter(getContext(),
                fileManager.getAllGroups());

        expandableListView.setAdapter(adapter);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Both indicator edges are measured back from the right edge of the screen. For example,
        // at a width of 1080 px and density 3, dpToPx(155) is 465 and dpToPx(125) is 375, which
        // gives left 615 and right 705: a 90 px band.
        int marginLeft = width - dpToPx(155);
        int marginRight = width - dpToPx(125);
        // setIndicatorBoundsRelative exists only from API 18 (JELLY_BEAN_MR2), so older devices
        // get absolute bounds with the same numbers.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            expandableListView.setIndicatorBounds(marginLeft, marginRight);
        } else {
            expandableListView.setIndicatorBoundsRelative(marginLeft, marginRight);
        }
        // Groups start open so that every file is visible without a tap.
        expandAllGroups();
        expandableListView.setOnChildClickListener(new AllFilesChildClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fileManager.removeListener(this);
    }

    private void expandAllGroups() {
        int count = adapter.getGroupCount();
        for (int i = 0; i < count; i++)
            expandableListView.expandGroup(i);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onGroupsUpdated(ArrayList<ArrayList<FileBaseModel>> groups, FileBaseModel.Type type) {

        // Each update carries one type, and only ALL belongs to this list. Updates meant for the
        // other tabs reach this listener too and are ignored here.
        if (type == FileBaseModel.Type.ALL) {
            adapter.updateData(groups);
            // The replaced data may bring new groups, so expansion is applied again after each
            // update.
            int count = adapter.getGroupCount();
            for (int i = 0; i < count; i++)
                expandableListView.expandGroup(i);
        }

    }

    @Override
    public void onSelectionChanged(boolean isCleared) {
        // A cleared selection triggers no redraw here. Any other change refreshes the visible rows
        // from the unchanged data.
        if (!isCleared)
            adapter.notifyDataSetChanged();
    }
}
