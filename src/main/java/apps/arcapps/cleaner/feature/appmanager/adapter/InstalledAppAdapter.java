/*
 * Shows installed apps as checkable rows with name, size and icon, on top of AppListAdapter, which
 * supplies getItem and getItemCount. Picasso loads the icon from the item's icon URI, and
 * IconLoadCallback falls back to the package icon if that fails. Selection lives in each AppItem's
 * selected flag, which getSelectedItems reads and clears.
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
import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.feature.appmanager.AppSortType;
import apps.arcapps.cleaner.ui.view.CheckableRelativeLayout;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppAdapter extends AppListAdapter<InstalledAppAdapter.AppItemViewHolder> {

    public InstalledAppAdapter(AppSortType sortType) {
        super(sortType);
    }

    /**
     * Delegates to AppListAdapter; PreInstalledAdapter overrides this and reaches the base through
     * super.
     */
    public void setItems(List<AppItem> items) {
        super.setItems(items);
    }

    @Override
    public void onBindViewHolder(final AppItemViewHolder holder, final int position) {
        holder.bind(getItem(position));
    }

    /**
     * Clears the flag of each item it returns and redraws that row, so an immediate second call
     * returns an empty list.
     */
    public List<AppItem> getSelectedItems() {
        ArrayList<AppItem> list = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isSelected()) {
                list.add(getItem(i));
                getItem(i).setSelected(false);
                notifyItemChanged(i);
            }
        }

        return list;
    }

    @Override
    public AppItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app, parent, false);
        return new AppItemViewHolder(itemView);
    }

    public class AppItemViewHolder extends RecyclerView.ViewHolder {

        CheckableRelativeLayout checkableRelativeLayout;
        ImageView imgAppIcon;
        TextView txtAppName;
        TextView txtAppSize;
        private AppItem item;

        public AppItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(AppItem item) {
            this.item = item;
            txtAppName.setText(item.name);
            FontManager.setMediumFont(App.getInstance().getAssets(), txtAppName);
            checkableRelativeLayout.setChecked(item.isSelected());

            // Without a size the text is cleared, so a recycled row shows no other app's size.
            if (item.hasSize()) {
                txtAppSize.setText(androidx.core.app.CommonUtils.formatSize(txtAppSize.getContext(), item.size));
            } else {
                txtAppSize.setText("");
            }

            // fit() waits until the ImageView is measured and resizes to it, which centerCrop
            // needs.
            Picasso.get()
                    .load(item.iconUri)
                    .fit()
                    .centerCrop()
                    .into(imgAppIcon, new IconLoadCallback(this, item));
        }

        /**
         * No totals are recounted here; the view's new state is only copied into the item.
         */
        public void onItemClick() {
            this.checkableRelativeLayout.toggle();
            this.item.setSelected(this.checkableRelativeLayout.isChecked());
        }
    }
}
