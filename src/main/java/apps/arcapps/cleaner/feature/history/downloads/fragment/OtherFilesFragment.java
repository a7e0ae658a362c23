/*
 * Lists the downloaded files of the OTHER type from FileSelectionManager as expanded groups, with
 * an empty-state container shown when none exist. onCreateView binds views, registers as a
 * selection listener, builds the adapter from the manager's other-file groups, places the group
 * indicators and expands all groups. Updates tagged OTHER replace the adapter data and toggle the
 * empty view. Other selection changes only redraw the rows, and onDestroyView unregisters the
 * fragment.
 */
package apps.arcapps.cleaner.feature.history.downloads.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.history.downloads.FileSelectionManager;
import apps.arcapps.cleaner.feature.history.downloads.FilesDataAdapter;
import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class OtherFilesFragment extends BaseFilesFragment implements FileSelectionManager.SelectionListener {


    @BindView(R.id.empty_container)
    LinearLayout emptyContainer;
    @BindView(R.id.all_files_expandable_list_view)
    ExpandableListView expandableListView;
    /**
     * The same manager instance serves every file tab, so its data and listener list are shared.
     */
    FileSelectionManager fileManager = FileSelectionManager.getInstance();
    FilesDataAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the common fragment_all_files layout, which provides the list and the empty
        // container this tab binds.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_all_files, container, false);
        ButterKnife.bind(this, rootView);

        // Removed again in onDestroyView, so the manager stops calling this fragment after its
        // views are released.
        fileManager.addListener(this);


        ArrayList<ArrayList<FileBaseModel>> otherList = fileManager.getOtherGroups();

        adapter = new FilesDataAdapter(getContext(),
                otherList);

        expandableListView.setAdapter(adapter);

        // The empty view is only ever turned on here. When files exist, it keeps the visibility
        // set in the layout.
        if (isListEmpty(otherList))
            emptyContainer.setVisibility(View.VISIBLE);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Worked example: at a width of 1440 px and density 4, the edges are 1440 − 620 = 820 and
        // 1440 − 500 = 940.
        int marginLeft = width - dpToPx(155);
        int marginRight = width - dpToPx(125);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            expandableListView.setIndicatorBounds(marginLeft, marginRight);
        } else {
            expandableListView.setIndicatorBoundsRelative(marginLeft, marginRight);
        }
        expandAllGroups();

        expandableListView.setOnChildClickListener(new OtherFilesChildClickListener(this));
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

    /**
     * Returns true unless at least one model in any group has type OTHER, and also for a null
     * list. For example, [[MEDIA, DOCUMENT]] counts as empty, while [[OTHER]] does not. Inner
     * lists must be non-null.
     */
    private boolean isListEmpty(ArrayList<ArrayList<FileBaseModel>> groups) {
        if (groups != null) {
            for (ArrayList<FileBaseModel> fileBaseModels : groups) {
                for (FileBaseModel model : fileBaseModels) {
                    if (model.type == FileBaseModel.Type.OTHER)
                        return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onGroupsUpdated(ArrayList<ArrayList<FileBaseModel>> groups, FileBaseModel.Type type) {
        // Only OTHER updates affect this tab; updates for the other types pass through unhandled.
        if (type == FileBaseModel.Type.OTHER) {
            // An empty update also empties the adapter and shows the empty view.
            if (isListEmpty(groups)) {
                emptyContainer.setVisibility(View.VISIBLE);
                adapter.updateData(groups);
                return;
            }
            // Hidden first so that a previous empty state does not remain over the new data.
            emptyContainer.setVisibility(View.GONE);
            adapter.updateData(groups);
            // Expansion is reapplied after the data swap; the empty path returns before reaching
            // it.
            int count = adapter.getGroupCount();
            for (int i = 0; i < count; i++)
                expandableListView.expandGroup(i);
        }

    }

    @Override
    public void onSelectionChanged(boolean isCleared) {
        // No redraw happens on a clear. Other changes repaint the rows from the current data.
        if (!isCleared)
            adapter.notifyDataSetChanged();
    }
}
