/*
 * Lists installed apps with their notification mute state and lets the user toggle it. setItems
 * loads a copy of the entries and resets the changed flag. Each row click flips one entry's mute
 * state, redraws that row, shows a toast and sets the flag. Callers read isChanged and
 * getUnmutedNames afterwards; clearChanged resets the flag without touching the entries.
 */
package apps.arcapps.cleaner.feature.mutenotification.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.mutenotification.MutedAppEntry;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AppNotificationAdapter extends RecyclerView.Adapter {

    private final ArrayList<MutedAppEntry> items = new ArrayList<>();
    /**
     * True once any row has been clicked since the last setItems or clearChanged.
     */
    private boolean changed;

    public AppNotificationAdapter() {
    }

    /**
     * Returns the package names of entries not currently muted, in list order; the list is empty
     * when every entry is muted or there are no items.
     */
    public List<String> getUnmutedNames() {
        List<String> names = new ArrayList<>();
        for (MutedAppEntry mutedAppEntry : items) {
            if (!mutedAppEntry.isMuted()) {
                names.add(mutedAppEntry.packageName);
            }
        }
        return names;
    }

    public boolean isChanged() {
        return changed;
    }

    public void clearChanged() {
        changed = false;
    }

    public void setItems(List<MutedAppEntry> items) {
        // Copies the caller's list, so later changes to that list are not seen here. The entry
        // objects themselves are shared, so toggling a row mutes the caller's entry too.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        changed = false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AppNotificationItemViewHolder) holder).bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppNotificationItemViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mutednotification_options_applist_item, parent, false)
        );
    }

    public class AppNotificationItemViewHolder extends RecyclerView.ViewHolder {
        ImageView appIconImageView;
        TextView appNameTextView;
        TextView appNotificationCheckText;
        ImageView mutedNotifIndicatorImageView;
        private MutedAppEntry item;

        public AppNotificationItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MutedAppEntry mutedAppEntry) {
            // Kept so onItemClick acts on the entry currently bound to this recycled holder.
            item = mutedAppEntry;
            appNameTextView.setText(item.label);
            // The indicator and the check text both follow isMuted: a muted entry shows the
            // bell-off icon and hides the check text.
            mutedNotifIndicatorImageView.setImageResource(item.isMuted() ? R.drawable.ic_notifications_off_black_24px : R.drawable.ic_notifications_black_24px);
            appNotificationCheckText.setVisibility(item.isMuted() ? View.GONE : View.VISIBLE);
            // If the icon URI fails to load, AppIconCallback falls back to the app icon from
            // AppUtils.
            Picasso.get()
                    .load(item.iconUri).fit().centerCrop()
                    .into(appIconImageView, new AppIconCallback(this, item));
        }

        public void onItemClick(View v) {
            item.setMuted(!item.isMuted());
            // indexOf finds the entry by equals so only that row is redrawn with its new mute
            // state.
            notifyItemChanged(items.indexOf(item));
            changed = true;
            Context appContext = v.getContext().getApplicationContext();
            Resources resources = appContext.getResources();
            Toast.makeText(appContext,
                    resources.getString(item.isMuted() ? R.string.muted_notification_option_list_mute : R.string.muted_notification_option_list_unmute, item.label),
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
