/*
 * Supplies an expandable list with up to four titled groups of downloaded files and one row per
 * file. The constructor and updateData copy the incoming list of lists, and buildGroups keeps only
 * the non-empty ones, titling them by input position. Once a group is skipped, adapter positions
 * no longer match input positions. Row views are recycled through holders stored as view tags, and
 * each checkbox reads and writes the shared FileSelectionManager through ModelCheckListener or
 * PositionCheckListener.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;
import apps.arcapps.cleaner.utils.FontManager;

import apps.arcapps.cleaner.utils.StringFormatter;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FilesDataAdapter extends BaseExpandableListAdapter {
    /**
     * After buildGroups this holds only the non-empty groups, in step with groups, so one index
     * addresses both lists.
     */
    ArrayList<ArrayList<FileBaseModel>> children;
    /**
     * This is fetched once when the adapter is created. After FileSelectionManager.reset, the
     * field still refers to the earlier manager.
     */
    FileSelectionManager selectionManager = FileSelectionManager.getInstance();
    private ArrayList<GroupItem> groups = new ArrayList<>();
    private Context context;

    public FilesDataAdapter(Context context, ArrayList<ArrayList<FileBaseModel>> children) {
        this.context = context;
        // Only the outer list is copied, and the inner group lists are shared with the caller.
        // updateData can therefore clear this list without touching the caller's list.
        this.children = new ArrayList<>();
        this.children.addAll(children);
        buildGroups();
    }

    /**
     * Every group and child id is 0, so ids cannot identify items across data changes.
     */
    @Override public boolean hasStableIds() {
        return false;
    }

    @Override public Object getChild(int groupPosition, int childPosition) {

        // Returns null instead of throwing when either position is out of range.
        if (children != null && children.size() > 0 && groupPosition < children.size() && childPosition < children.get(groupPosition).size()) {
            return children.get(groupPosition).get(childPosition);
        }

        return null;
    }

    @Override public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {

        // Inflates only when there is no recycled view. The holder is cached as the view tag, so
        // later binds reuse the views it already found.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.child_file, parent, false);
        }

        ChildHolder childHolder = (ChildHolder) convertView.getTag();
        if (childHolder == null) {
            childHolder = new ChildHolder(convertView, context);
            convertView.setTag(childHolder);
        }



        childHolder.name.setText(children.get(groupPosition).get(childPosition).name);
        // Folders show only their category. Other files show the category, then " - ", with the
        // extension passed to StringFormatter.appendAndSetText.
        if (children.get(groupPosition).get(childPosition).category.equals("Folder")) {
            childHolder.type.setText(children.get(groupPosition).get(childPosition).category);
        } else {
            StringFormatter.appendAndSetText(new StringBuilder().append(children.get(groupPosition).get(childPosition).category).append(" - "), children.get(groupPosition).get(childPosition).extension, childHolder.type);
        }

        childHolder.size.setText(DownloadsManager.formatSize(children.get(groupPosition).get(childPosition).size));

        // Icons are chosen in this order. An apk uses its model icon, or the android drawable when
        // that icon is null. An image with a uri loads through Picasso. Everything else uses the
        // model icon.
        if (children.get(groupPosition).get(childPosition).extension.equals("apk")) {

            // loadIcon runs twice when it returns non-null: once for the null test and once to set
            // the drawable.
            if (children.get(groupPosition).get(childPosition).loadIcon(context) != null) {
                childHolder.icon.setImageDrawable(children.get(groupPosition).get(childPosition).loadIcon(context));
            } else {
                childHolder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.android));
            }

        } else if (children.get(groupPosition).get(childPosition).category.equals("image")) {

            String imageUri = children.get(groupPosition).get(childPosition).uri;
            // An image with no uri falls back to its model icon; otherwise the uri is handed to
            // Picasso as the load source.
            if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                childHolder.icon.setImageDrawable(children.get(groupPosition).get(childPosition).loadIcon(context));
            } else {
                Picasso.get().load(imageUri).into(childHolder.icon);
            }

        } else {
            childHolder.icon.setImageDrawable(children.get(groupPosition).get(childPosition).loadIcon(context));
        }

        FileBaseModel fileBaseModel = children.get(groupPosition).get(childPosition);
        // The checked state is read from the manager on every bind, because a recycled row still
        // shows the previous file's state. The click listener is replaced too, so it targets this
        // row's file.
        childHolder.checkBox.setChecked(selectionManager.isSelected(fileBaseModel));
        childHolder.checkBox.setOnClickListener(new ModelCheckListener(this, fileBaseModel));

        return convertView;
    }

    @Override public int getChildrenCount(int groupPosition) {
        // Returns 0 when buildGroups kept no groups at all.
        if (children.isEmpty() || children.get(groupPosition).isEmpty()) {
            return 0;
        }
        return children.get(groupPosition).size();
    }

    @Override public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override public int getGroupCount() {
        return groups.size();
    }

    @Override public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.child_file_group, parent, false);
        }

        GroupHolder groupHolder = (GroupHolder) convertView.getTag();
        if (groupHolder == null) {
            groupHolder = new GroupHolder(convertView, context);
            convertView.setTag(groupHolder);
        }

        // Sums the sizes of the group's files and passes the total to formatSize; files of 1000
        // and 500 bytes give 1500. The literal text is used when the group is empty.
        String sizeText = "0.0 B";
        if (! children.isEmpty() && ! children.get(groupPosition).isEmpty()) {
            long size = 0L;
            for (int i = 0; i < children.get(groupPosition).size(); i++) {
                size += children.get(groupPosition).get(i).size;
            }
            sizeText = DownloadsManager.formatSize(size);
        }

        groupHolder.groupSize.setText(sizeText);
        groupHolder.groupName.setText(groups.get(groupPosition).title);

        // groupPosition is the adapter position, which indexes the filtered children, not the
        // input list.
        groupHolder.checkBox.setOnClickListener(new PositionCheckListener(this, groupPosition));

        // Ticked only when the group has files and all of them are selected. The size check stops
        // an empty list from counting as all selected.
        groupHolder.checkBox.setChecked(children.size() != 0 && children.get(groupPosition).size() > 0 && selectionManager.areAllSelected(children.get(groupPosition)));

        if (isExpanded) {
            groupHolder.arrow.setImageResource(R.drawable.ic_arrow_up);
        } else {
            groupHolder.arrow.setImageResource(R.drawable.ic_arrow_down);
        }

        // Only the first header hides its separator, and every later header shows it.
        if (groupPosition == 0) {
            groupHolder.separate.setVisibility(View.GONE);
        } else {
            groupHolder.separate.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // Keeps only the non-empty groups and gives each of them a title.
    private void buildGroups() {

        // Input lists 0 to 3 get the media, documents, others and downloads titles. Checking them
        // in index order keeps each title paired with its list at the same position.
        ArrayList<ArrayList<FileBaseModel>> newChildren = new ArrayList<>();

        if (children != null && !children.isEmpty() && ! isGroupEmpty(children.get(0))) {
            GroupItem groupItem = new GroupItem();
            groupItem.title = context.getResources().getString(R.string.media_text);
            groups.add(groupItem);
            newChildren.add(children.get(0));
        }

        if (children != null && !children.isEmpty() && ! isGroupEmpty(children.get(1))) {
            GroupItem groupItem = new GroupItem();
            groupItem.title = context.getResources().getString(R.string.documents_text);
            groups.add(groupItem);
            newChildren.add(children.get(1));
        }

        if (children != null && !children.isEmpty() && ! isGroupEmpty(children.get(2))) {
            GroupItem groupItem = new GroupItem();
            groupItem.title = context.getResources().getString(R.string.others_text);
            groups.add(groupItem);
            newChildren.add(children.get(2));
        }

        if (children != null && !children.isEmpty() && ! isGroupEmpty(children.get(3))) {
            GroupItem groupItem = new GroupItem();
            groupItem.title = context.getResources().getString(R.string.downloads_text);
            groups.add(groupItem);
            newChildren.add(children.get(3));
        }

        // From here on, children holds only the non-empty groups, at the same indices as their
        // titles.
        children = newChildren;
    }

    /**
     * Returns false once the loop sees any element, and true for an empty list.
     */
    private boolean isGroupEmpty(ArrayList<FileBaseModel> childItems) {

        boolean isEmpty = true;

        if (children != null) {
            for (FileBaseModel fileBaseModel : childItems) {
                isEmpty = false;
                break;
            }
        }

        return isEmpty;
    }

    public void updateData(ArrayList<ArrayList<FileBaseModel>> children) {
        // groups is cleared as well, because buildGroups only appends. Without that, titles from
        // earlier calls would pile up.
        this.children.clear();
        this.children.addAll(children);
        groups.clear();
        buildGroups();
        // Makes the list request fresh group and child views for the rebuilt data.
        notifyDataSetChanged();
    }

    static class ChildHolder {

        ImageView icon;
        TextView name;
        TextView size;
        TextView type;
        CheckBox checkBox;

        public ChildHolder(View view, Context context) {
            // Binding runs first, so the views exist before the light font is set on the size text
            // and the medium font on the name.
            ButterKnife.bind(this, view);
            FontManager.setLightFont(context.getAssets(), size);
            FontManager.setMediumFont(context.getAssets(), name);
        }

    }

    /**
     * Holds only the title shown in a group header.
     */
    private class GroupItem {
        String title;
    }

    static class GroupHolder {
        CheckBox checkBox;
        AppCompatTextView groupName;
        TextView groupSize;
        ImageView arrow;
        View separate;

        public GroupHolder(View view, Context context) {
            // Views are bound before fonts are applied: light for the size text, medium for the
            // group name.
            ButterKnife.bind(this, view);
            FontManager.setLightFont(context.getAssets(), groupSize);
            FontManager.setMediumFont(context.getAssets(), groupName);
        }

    }

}
