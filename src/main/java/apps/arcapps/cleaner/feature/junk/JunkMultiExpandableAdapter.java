/*
 * Shows scan progress with one group row per CacheGroupSectionItem, displaying its icon, name and
 * formatted cache size. While a row is drawn, the icon id and name are chosen from the section
 * type's ordinal and written back into the item. Child counts come from each section's groupItems,
 * but getChildView builds nothing and no child can be selected. A null list reports zero groups
 * and zero children.
 */
package apps.arcapps.cleaner.feature.junk;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.junk.model.CacheGroupSectionItem;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

import java.util.List;

public class JunkMultiExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * May be null, in which case the counts report 0 and getGroup returns null.
     */
    private List<CacheGroupSectionItem> groups;

    static class GroupLoadingHolder {
        ImageView completeIcon;
        ImageView icon;
        TextView name;
        ProgressBar progress;
        TextView size;

        /**
         * The light font is applied once per holder, so recycled rows keep it.
         */
        public GroupLoadingHolder(View view) {
            ButterKnife.bind(this, view);
            FontManager.setLightFont(view.getContext().getAssets(), this.size);
        }
    }

    public JunkMultiExpandableAdapter(Context context, List<CacheGroupSectionItem> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (this.groups != null) {
            return this.groups.get(groupPosition).groupItems.get(childPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // No child view is built; the given convertView is returned as it came in.
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (this.groups != null) {
            return this.groups.get(groupPosition).groupItems.size();
        }
        return 0;
    }

    @Override
    public CacheGroupSectionItem getGroup(int groupPosition) {
        if (this.groups != null) {
            return this.groups.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        if (this.groups != null) {
            return this.groups.size();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Stays 0 when the ordinal falls outside 0 to 3, so no icon resource is set.
        int iconId = 0;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_junk_group_loading, null);
        }
        GroupLoadingHolder groupLoadingHolder = (GroupLoadingHolder) convertView.getTag();
        if (groupLoadingHolder == null) {
            groupLoadingHolder = new GroupLoadingHolder(convertView);
            convertView.setTag(groupLoadingHolder);
        }
        CacheGroupSectionItem groupSectionItem = getGroup(groupPosition);
        // Icon and title follow the ordinal of the section type
        switch (groupSectionItem.type.ordinal()) {
            // Example: ordinal 0 gives the cache icon here and the cache-junk title below; ordinal
            // 3 gives the memory icon and the memory-boost title.
            case 0:
                iconId = R.mipmap.ic_junk_cache;
                break;
            case 1:
                iconId = R.mipmap.ic_junk_apk;
                break;
            case 2:
                iconId = R.mipmap.ic_junk_residual;
                break;
            case 3:
                iconId = R.mipmap.ic_junk_memory;
                break;
        }
        // Stored on the item, so the icon id and name chosen here stay on the model.
        groupSectionItem.resourceId = iconId;
        // Same ordinal mapping as above; any ordinal outside 0 to 3 gets an empty name.
        switch (groupSectionItem.type.ordinal()) {
            case 0:
                groupSectionItem.name = this.context.getString(R.string.junk_loading_section_cache_junk);
                break;
            case 1:
                groupSectionItem.name = this.context.getString(R.string.junk_loading_section_obsolete_apks);
                break;
            case 2:
                groupSectionItem.name = this.context.getString(R.string.junk_loading_section_residual_junk);
                break;
            case 3:
                groupSectionItem.name = this.context.getString(R.string.junk_loading_section_memory_boost);
                break;
            default:
                groupSectionItem.name = "";
                break;
        }
        groupLoadingHolder.icon.setImageResource(groupSectionItem.resourceId);
        groupLoadingHolder.name.setText(groupSectionItem.name);
        // Formatter.formatFileSize turns the byte count into a short readable size with a unit.
        groupLoadingHolder.size.setText(Formatter.formatFileSize(this.context, groupSectionItem.cacheSize));
        // While isLoading is true nothing changes here, so the row keeps whatever visibility its
        // view already has.
        if (!groupSectionItem.isLoading) {
            AppUtils.hide(groupLoadingHolder.progress);
            AppUtils.show(groupLoadingHolder.completeIcon);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Group rows are the only interactive part.
        return false;
    }
}
