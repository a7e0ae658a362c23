/*
 * RecyclerView adapter for the selectable list of apps to stop. setItems copies the given list
 * into its own, and each bound row shows the item's checkbox state, icon and name. Tapping a row
 * flips the item's selection and redraws that row, then reports the new state to the optional
 * SelectionListener.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.utils.AppUtils;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PowerBoostAppAdapter extends RecyclerView.Adapter {

    /**
     * Called after a row tap flips an item; checked or unchecked matches the item's new state.
     */
    public interface SelectionListener {
        void onAppChecked(AppItem app);
        void onAppUnchecked(AppItem app);
    }

    public class PowerBoostAppItemViewHolder extends RecyclerView.ViewHolder {
        ImageView appIconImageView;
        CheckBox selectedCheckBox;
        TextView appName;
        /**
         * Shadows the inherited itemView field, holding the same root view.
         */
        View itemView;

        public PowerBoostAppItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }

    private final ArrayList<AppItem> items = new ArrayList<>();

    SelectionListener listener;

    /**
     * After clearing, row taps still flip selection but are no longer reported.
     */
    public void clearListener() {
        listener = null;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder v, final int position) {
        final PowerBoostAppItemViewHolder itemViewHolder = (PowerBoostAppItemViewHolder) v;
        final AppItem item = items.get(position);

        itemViewHolder.selectedCheckBox.setChecked(item.isSelected());
        itemViewHolder.appIconImageView.setImageDrawable(AppUtils.getAppIcon(item.getPackageName()));
        itemViewHolder.appName.setText(item.getAppName());

        // Each bind sets a new click listener that captures this position's item, so a recycled
        // row acts on the item it currently shows.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                item.toggleSelected();

                // Uses the holder's current adapter position rather than the bound one, which can
                // be stale after list changes.
                PowerBoostAppAdapter.this.notifyItemChanged(itemViewHolder.getAdapterPosition());

                if (PowerBoostAppAdapter.this.listener == null) {
                    return;
                }
                if (item.isSelected()) {
                    PowerBoostAppAdapter.this.listener.onAppChecked(item);
                } else {
                    PowerBoostAppAdapter.this.listener.onAppUnchecked(item);
                }
            }
        });
    }

    public void setItems(List<AppItem> items) {
        this.items.clear();
        // Because the list is copied, later changes to the caller's list do not show until
        // setItems is called again.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new PowerBoostAppItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_power_app, parent, false));
    }
}
