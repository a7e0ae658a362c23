/*
 * Shows APK files in a RecyclerView from a sorted private copy of the given list and lets the user
 * check rows. Setting items, resorting, select-all and a row click each recount the checked items
 * and their total size and report both to the SelectionListener. getSelectedItems hands out the
 * checked items and unchecks them. The view holder is an inner class so its click handler can
 * reach that recount.
 */
package apps.arcapps.cleaner.feature.appmanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.appmanager.ApkComparators;
import apps.arcapps.cleaner.feature.appmanager.ApkItem;
import apps.arcapps.cleaner.feature.appmanager.AppSortType;
import apps.arcapps.cleaner.ui.view.CheckableRelativeLayout;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ApkAppAdapter extends RecyclerView.Adapter<ApkAppAdapter.ApkItemViewHolder> {

    /**
     * Picks the comparator in setItems and setSortType; it starts as the constructor argument.
     */
    private AppSortType sortType;
    /**
     * Written only by notifySelectionChanged, so getSelectedCount and getSelectedSize report the
     * last recount.
     */
    private int selectedCount;
    private long selectedSize;
    private SelectionListener selectionListener;

    private ArrayList<ApkItem> items = new ArrayList<>();

    public ApkAppAdapter(AppSortType sortType) {
        this.sortType = sortType;
    }

    /**
     * Recounts from scratch rather than by deltas, so checked items of sizes 3 and 5 always give
     * count 2 and size 8, whatever changed before.
     */
    private void notifySelectionChanged() {
        selectedCount = 0;
        selectedSize = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i).isChecked()) {
                selectedCount++;
                selectedSize += items.get(i).size;
            }
        }

        if (selectionListener != null)
            selectionListener.onSelectionChanged(selectedCount, selectedSize);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ApkAppAdapter.ApkItemViewHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    /**
     * Besides collecting, it unchecks each returned item and redraws its row. No recount runs
     * here, so the cached count and size keep their earlier values.
     */
    public List<ApkItem> getSelectedItems() {
        ArrayList<ApkItem> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                list.add(items.get(i));
                items.get(i).setChecked(false);
                notifyItemChanged(i);
            }
        }

        return list;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    public void clearSelectionListener() {
        this.selectionListener = null;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen, then
     * sorts by the current type before refreshing and recounting.
     */
    public void setItems(List<ApkItem> items) {
        this.items.clear();
        this.items.addAll(items);
        Collections.sort(this.items, createComparator(sortType));
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public class ApkItemViewHolder extends RecyclerView.ViewHolder {

        CheckableRelativeLayout checkableRelativeLayout;
        ImageView imgAppIcon;
        TextView txtAppInstalled;
        TextView txtAppName;
        TextView txtAppSize;
        TextView txtAppVersion;
        private ApkItem item;

        public ApkItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(ApkItem item) {
            this.item = item;
            txtAppName.setText(item.name);
            FontManager.setMediumFont(App.getInstance().getAssets(), txtAppName);
            checkableRelativeLayout.setChecked(item.isChecked());
            if (item.hasSize()) {
                txtAppSize.setText(androidx.core.app.CommonUtils.formatSize(txtAppSize.getContext(), item.size));
            }
            imgAppIcon.setImageDrawable(item.getIcon());
            // The row shows a resource string followed by the file path.
            txtAppVersion.setText(String.format("%s%s", txtAppVersion.getContext().getResources().getString(R.string.errorLocation), item.path));
            // The installed flag drives this label, while the checkbox uses the
            // checked flag.
            if (item.isInstalled()) {
                txtAppInstalled.setText(txtAppInstalled.getContext().getResources().getString(R.string.alreadyInstalled));
            } else {
                txtAppInstalled.setText(txtAppInstalled.getContext().getResources().getString(R.string.unInstalled));
            }
        }

        /**
         * Toggles the view first and then copies its state into the item, so view and model agree
         * before the recount.
         */
        public void onItemClick() {
            this.checkableRelativeLayout.toggle();
            this.item.setChecked(this.checkableRelativeLayout.isChecked());

            notifySelectionChanged();
        }
    }

    /**
     * A sort type without a case here throws.
     */
    private Comparator<ApkItem> createComparator(AppSortType sortType) {
        switch (sortType) {
            case SORT_BY_NAME:
                return new ApkComparators.ApkNameComparator();
            case SORT_BY_DATE:
                return new ApkComparators.ApkDateComparator();
            case SORT_BY_SIZE:
                return new ApkComparators.ApkSizeComparator();
        }

        throw new IllegalStateException();
    }

    @Override
    public ApkItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_apk_app, parent, false);
        return new ApkItemViewHolder(itemView);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface SelectionListener {
        void onSelectionChanged(int count, long size);
    }

    public final void setSortType(AppSortType sortType) {
        // Same type does nothing; otherwise the items are resorted in place and every row is
        // redrawn.
        if (this.sortType != sortType) {
            this.sortType = sortType;
            Collections.sort(this.items, createComparator(this.sortType));
            notifyDataSetChanged();
            notifySelectionChanged();
        }
    }

    /**
     * Sets every item to one state; for example, select false with three checked rows leaves count
     * 0 and size 0 after the recount.
     */
    public void selectAll(boolean select) {
        for (int i = 0; i < getItemCount(); i++) {
            items.get(i).setChecked(select);
        }

        notifyDataSetChanged();
        notifySelectionChanged();
    }
}
