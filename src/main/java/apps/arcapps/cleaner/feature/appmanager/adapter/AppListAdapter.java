/*
 * Holds app items in a SortedList ordered by a comparator picked from the sort type, and serves
 * them to a RecyclerView by position. The constructor registers an AdapterCallbackBridge built
 * around this adapter as the list's listener, so every later change goes through a list with that
 * listener in place. Changing the sort type swaps the list's comparator, while setItems,
 * updateItem, removeByPackage and addItem edit the contents; subclasses supply the view holders
 * and read rows through getItem.
 */
package apps.arcapps.cleaner.feature.appmanager.adapter;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.feature.appmanager.AppComparators;
import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.feature.appmanager.AppSortType;
import apps.arcapps.cleaner.utils.SortedList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

public abstract class AppListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Built during field initialization, which runs before the constructor body, so it already
     * exists when the constructor registers it with the list.
     */
    private SortedList.Listener listener = new AdapterCallbackBridge(this);

    private AppSortType sortType;

    private SortedList<AppItem> list;

    public AppListAdapter(AppSortType sortType) {
        super();

        this.sortType = sortType;
        list = new SortedList<>(new ArrayList<AppItem>(), createComparator(sortType));
        list.setListener(listener);
    }

    @Override
    public final int getItemCount() {
        return list.size();
    }

    protected AppSortType getSortType() {
        return sortType;
    }

    protected final AppItem getItem(int position) {
        return list.get(position);
    }

    public void setSortType(AppSortType type) {
        // Equal types skip the call, so setting the current sort type again does not rebuild the
        // comparator.
        if (sortType != type) {
            sortType = type;
            list.setComparator(createComparator(sortType));
        }
    }

    /**
     * Maps the sort type to a comparator; a sort type without a case here throws
     * IllegalStateException.
     */
    protected Comparator<AppItem> createComparator(AppSortType type) {
        switch (type) {
            case SORT_BY_NAME:
                return new AppComparators.AppNameComparator();
            case SORT_BY_DATE:
                return new AppComparators.AppDateComparator();
            case SORT_BY_SIZE:
                return new AppComparators.AppSizeComparator();
        }

        throw new IllegalStateException();
    }

    protected void setItems(Collection<? extends AppItem> items) {
        list.replaceAll(items);
    }

    /**
     * Matches by package name: the first matching item is removed and the new one is added back
     * through the sorted list, so a changed name, date or size can move it to a new position;
     * returns false and adds nothing when no item matches.
     */
    public final boolean updateItem(AppItem appItem) {
        for (int i = 0; i < list.size(); i++) {
            AppItem item = list.get(i);
            if (appItem.packageName.equals(item.packageName)) {
                list.removeAt(i);
                list.add(appItem);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first item with this package name; an unknown name leaves the list
     * unchanged.
     */
    public void removeByPackage(String packageName) {
        for (int i = 0; i < list.size(); i++) {
            AppItem item = list.get(i);
            if (packageName.equals(item.packageName)) {
                list.removeAt(i);
                break;
            }
        }
    }

    public int addItem(AppItem item) {
        return list.add(item);
    }
}
