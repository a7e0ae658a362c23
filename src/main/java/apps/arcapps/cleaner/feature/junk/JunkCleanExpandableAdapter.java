/*
 * Backs an ExpandableListView with the caller's list of JunkGroupItem, each holding JunkChildItem
 * children. getGroupView and getChildView reuse recycled views through holders stored in view
 * tags, and they write back into the model while drawing: the group's checked flag is recomputed
 * from its children, and a child's icon is cached on first draw. Checkbox clicks are handed to
 * JunkGroupClickListener and JunkChildCheckBoxListener, each built with this adapter and the item.
 * The list is kept by reference and returned by getGroups, so edits to it appear when the view
 * redraws. Group and child ids are their positions.
 */
package apps.arcapps.cleaner.feature.junk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.feature.junk.model.JunkChildItem;
import apps.arcapps.cleaner.feature.junk.model.JunkGroupItem;
import apps.arcapps.cleaner.feature.junk.model.JunkItem;
import apps.arcapps.cleaner.feature.memory.ProcessInfo;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Lists junk groups whose children are cleaned when checked. A header child's expanded flag sets
 * whether its sub-entry list is shown.
 */
public class JunkCleanExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Used to format byte sizes for display.
     */
    private Context context;
    /**
     * Assigned through setListener.
     */
    ExpandableAdapterListener listener;
    private LayoutInflater inflater;
    /**
     * Kept only so that callers can reach it through getListView.
     */
    private ExpandableListView listView;
    /**
     * Turns memory-boost process names into app labels in getChildView.
     */
    private PackageManager packageManager;
    /**
     * The caller's own list, stored without copying.
     */
    private ArrayList<JunkGroupItem> groups;

    /**
     * Stored as a row's tag so that binding runs once per inflated view.
     */
    static class ChildHolder {
        CheckBox check;
        LinearLayout childBase;
        ImageView icon;
        TextView name;
        TextView size;

        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declares no methods.
     */
    public interface ExpandableAdapterListener {
    }

    static class GroupHolder {
        ImageView arrow;
        CheckBox check;
        TextView name;
        View separate;
        TextView size;

        public GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public JunkCleanExpandableAdapter(Context context, ExpandableListView listView, ArrayList<JunkGroupItem> groups) {
        this.context = context;
        this.listView = listView;
        this.groups = groups;
        this.inflater = LayoutInflater.from(context);
        this.packageManager = context.getPackageManager();
    }

    public ExpandableListView getListView() {
        return this.listView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A group whose children list is null yields a null child.
        if (this.groups.get(groupPosition).children != null) {
            return this.groups.get(groupPosition).children.get(childPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the position within the group, so the same position in two different groups
        // gets the same id.
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows use the item_junk_group layout, and recycled rows are reused as they are.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_junk_group, null);
        }
        // A freshly inflated view has no tag, so its holder is made once here and stored on the
        // view.
        ChildHolder childHolder = (ChildHolder) convertView.getTag();
        if (childHolder == null) {
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        }
        JunkChildItem childItem = (JunkChildItem) getChild(groupPosition, childPosition);
        childHolder.name.setText(childItem.path);
        FontManager.setMediumFont(App.getInstance().getAssets(), childHolder.name);
        childHolder.size.setText(androidx.core.app.CommonUtils.formatSize(this.context, childItem.size));
        childHolder.check.setChecked(childItem.checked);
        // The icon is looked up from the title on first draw and cached on the item, so later
        // redraws skip the lookup.
        if (childItem.icon == null) {
            childItem.icon = AppUtils.getAppIcon(childItem.title);
        }
        childHolder.icon.setImageDrawable(childItem.icon);
        // The expanded flag controls whether this row's sub-entry container is visible.
        if (childItem.expanded) {
            AppUtils.show(childHolder.childBase);
        } else {
            AppUtils.hide(childHolder.childBase);
        }
        // Only header children get a clickable checkbox wired to a listener.
        if (childItem.header) {
            childHolder.check.setClickable(true);
            childHolder.check.setOnClickListener(new JunkChildCheckBoxListener(this, childItem));
            // Sub-entries are added only once per item; a view recycled for another item drops
            // the old ones.
            if (childHolder.childBase.getTag() != childItem) {
                // The container's tag holds the item it was last filled for, compared by identity.
                childHolder.childBase.removeAllViews();
                childHolder.childBase.setTag(childItem);
                // Each JunkItem gets its own inflated row showing package name, size, icon and
                // selected state; these rows get no listeners.
                for (int i = 0; i < childItem.items.size(); i++) {
                    View childLayout = this.inflater.inflate(R.layout.item_junk_child, null);
                    JunkItem junkItem = childItem.items.get(i);
                    TextView size = (TextView) ButterKnife.findById(childLayout, R.id.junk_child_size);
                    ImageView icon = (ImageView) ButterKnife.findById(childLayout, R.id.junk_child_icon);
                    CheckBox check = (CheckBox) ButterKnife.findById(childLayout, R.id.junk_child_check);
                    ((TextView) ButterKnife.findById(childLayout, R.id.junk_child_name)).setText(junkItem.packageName);
                    size.setText(androidx.core.app.CommonUtils.formatSize(this.context, junkItem.size));
                    icon.setImageDrawable(junkItem.icon);
                    check.setChecked(junkItem.selected);
                    childHolder.childBase.addView(childLayout);
                }
            }
        } else {
            childHolder.check.setClickable(false);
        }
        // In memory-boost groups the name, icon and size set above are replaced with values taken
        // from the process's package.
        ArrayList arrayList = this.groups;
        if ((arrayList != null ? (JunkGroupItem) arrayList.get(groupPosition) : null).sectionType == JunkGroupItem.SectionType.MEMORY_BOOST) {
            ProcessInfo processInfo = childItem.processInfo;
            try {
                // The process name is used as a package name; if no such package exists, the label
                // and icon keep the values set earlier from path and title.
                ApplicationInfo applicationInfo = this.packageManager.getApplicationInfo(processInfo.processName, 0);
                childHolder.name.setText(this.packageManager.getApplicationLabel(applicationInfo));
                childHolder.icon.setImageDrawable(AppUtils.getAppIcon(childItem.title));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // A size of 0 or less shows empty text instead of a formatted zero.
            if (childItem.size > 0) {
                childHolder.size.setText(androidx.core.app.CommonUtils.formatSize(this.context, childItem.size));
            } else {
                childHolder.size.setText("");
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects the group's children list to be non-null.
        return this.groups.get(groupPosition).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (this.groups != null) {
            return this.groups.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        // Expects groups to be non-null.
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Starts true, so a group with no children counts as fully checked.
        boolean allChecked = true;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_junk_group_clean, null);
        }
        GroupHolder groupHolder = (GroupHolder) convertView.getTag();
        if (groupHolder == null) {
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        }
        ArrayList arrayList = this.groups;
        JunkGroupItem groupItem = arrayList != null ? (JunkGroupItem) arrayList.get(groupPosition) : null;
        groupHolder.name.setText(groupItem.title);
        groupHolder.size.setText(androidx.core.app.CommonUtils.formatSize(this.context, groupItem.size));
        // Example: children checked, checked, unchecked make the loop stop at index 2 with
        // allChecked false; with zero children the loop never runs and the group stays checked.
        for (int i = 0; i < getChildrenCount(groupPosition); i++) {
            if (!((JunkChildItem) getChild(groupPosition, i)).checked) {
                allChecked = false;
                break;
            }
        }
        // Written back to the model on every draw, so the group flag follows its children each
        // time the row is shown.
        groupItem.checked = allChecked;
        groupHolder.check.setChecked(groupItem.checked);
        // A new listener is made on each draw for the current item and position, so a recycled row
        // never acts on the group it showed before.
        groupHolder.check.setOnClickListener(new JunkGroupClickListener(this, groupItem, groupPosition));
        // A down arrow marks an expanded group and an up arrow a collapsed one.
        if (isExpanded) {
            groupHolder.arrow.setImageResource(R.mipmap.ic_arrow_down);
        } else {
            groupHolder.arrow.setImageResource(R.mipmap.ic_arrow_up);
        }
        // The first group hides its separator.
        if (groupPosition == 0) {
            groupHolder.separate.setVisibility(View.GONE);
        } else {
            // Recycled rows can come from position 0, so visibility is always set explicitly.
            groupHolder.separate.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public ArrayList<JunkGroupItem> getGroups() {
        return this.groups;
    }

    @Override
    public boolean hasStableIds() {
        // Position-based ids stay stable only while the order of the list is unchanged.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts selection.
        return true;
    }

    public void setListener(ExpandableAdapterListener listener) {
        this.listener = listener;
    }
}
