/*
 * Lists the downloaded document files from FileSelectionManager as expanded groups, with an
 * empty-state container shown when no document is present. onCreateView binds views, registers as
 * a selection listener, builds the adapter from the manager's document groups, places the group
 * indicators and expands every group. Updates tagged DOCUMENT replace the adapter data and switch
 * the empty view on or off. Other selection changes only redraw the rows, and onDestroyView
 * unregisters the fragment.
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

public class DocumentFilesFragment extends BaseFilesFragment implements FileSelectionManager.SelectionListener {

    @BindView(R.id.empty_container)
    LinearLayout emptyContainer;
    @BindView(R.id.all_files_expandable_list_view)
    ExpandableListView expandableListView;
    /**
     * Holds the groups fetched at view creation. Later updates go straight to the adapter and
     * leave this field as it was.
     */
    private ArrayList<ArrayList<FileBaseModel>> documentList = new ArrayList<>();
    private FileSelectionManager fileManager = FileSelectionManager.getInstance();
    FilesDataAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the same fragment_all_files layout as the other tabs, so that layout must
        // contain both the list and the empty container.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_all_files, container, false);
        ButterKnife.bind(this, rootView);


        // Paired with removeListener in onDestroyView, so callbacks stop once the views are
        // released.
        fileManager.addListener(this);

        documentList = fileManager.getDocumentGroups();

        adapter = new FilesDataAdapter(getContext(), documentList);
        expandableListView.setAdapter(adapter);

        // The empty view is turned on only here and in onGroupsUpdated. When documents exist, it
        // keeps whatever visibility the layout gives it.
        if (isListEmpty(documentList))
            emptyContainer.setVisibility(View.VISIBLE);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int marginLeft = width - dpToPx(155);
        int marginRight = width - dpToPx(125);
        // Uses the same indicator band as the other tabs, for example left 615 and right 705 at a
        // width of 1080 px and density 3. The relative call needs API 18.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            expandableListView.setIndicatorBounds(marginLeft, marginRight);
        } else {
            expandableListView.setIndicatorBoundsRelative(marginLeft, marginRight);
        }
        expandAllGroups();
        expandableListView.setOnChildClickListener(new DocumentFilesChildClickListener(this));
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
     * Returns true unless at least one model in any group has type DOCUMENT, and also returns true
     * for a null list. For example, [[], [OTHER]] counts as empty, while [[OTHER, DOCUMENT]] does
     * not. Inner lists must be non-null.
     */
    private boolean isListEmpty(ArrayList<ArrayList<FileBaseModel>> groups) {
        if (groups != null) {
            for (ArrayList<FileBaseModel> fileBaseModels : groups) {
                for (FileBaseModel model : fileBaseModels) {
                    if (model.type == FileBaseModel.Type.DOCUMENT)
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

        // Only updates tagged DOCUMENT apply to this tab; updates for other types are ignored.
        if (type == FileBaseModel.Type.DOCUMENT) {
            // An empty update also empties the adapter and shows the empty view.
            if (isListEmpty(groups)) {
                emptyContainer.setVisibility(View.VISIBLE);
                adapter.updateData(groups);
                return;
            }
            // Hidden before the new data is shown, undoing an earlier empty state.
            emptyContainer.setVisibility(View.GONE);
            adapter.updateData(groups);
            // Groups are re-expanded because replaced data may arrive collapsed. Only the
            // non-empty path expands them.
            int count = adapter.getGroupCount();
            for (int i = 0; i < count; i++)
                expandableListView.expandGroup(i);
        }

    }

    @Override
    public void onSelectionChanged(boolean isCleared) {
        // A clear causes no redraw here. Other changes repaint the rows from the current data.
        if (!isCleared)
            adapter.notifyDataSetChanged();
    }
}
