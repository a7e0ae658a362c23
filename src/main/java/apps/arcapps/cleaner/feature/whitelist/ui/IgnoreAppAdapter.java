/*
 * Holds its own copies of the app list and of the ignored package names, both replaced together by
 * setApps, and binds each row from them. On a tap, the ignored set, the row's check box and the
 * listener are all updated in turn, with no rebind of the row.
 */
package apps.arcapps.cleaner.feature.whitelist.ui;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.data.repo.AppItem;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of an ignore list screen: icon, name and a check mark that is on for ignored apps. Tapping a
 * row flips it and reports the app to the CheckListener.
 */
class IgnoreAppAdapter extends RecyclerView.Adapter<IgnoreAppAdapter.AppViewHolder> {

    interface CheckListener {
        void onCheckedChanged(String packageName, boolean checked);
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final CheckBox checkBox;

        AppViewHolder(View view) {
            super(view);
            icon = ButterKnife.findById(view, R.id.ignore_app_icon);
            name = ButterKnife.findById(view, R.id.ignore_app_name);
            checkBox = ButterKnife.findById(view, R.id.ignore_app_check);
        }
    }

    private final CheckListener listener;
    private final List<AppItem> apps = new ArrayList<>();
    /**
     * A set, so duplicate names in the input collapse and lookups go by package name.
     */
    private final Set<String> ignored = new HashSet<>();

    IgnoreAppAdapter(CheckListener listener) {
        this.listener = listener;
    }

    /**
     * Copies both arguments into the adapter's own collections, so later changes to the caller's
     * collections do not reach the rows.
     */
    void setApps(List<AppItem> apps, Collection<String> ignored) {
        this.apps.clear();
        this.apps.addAll(apps);
        this.ignored.clear();
        this.ignored.addAll(ignored);
        notifyDataSetChanged();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ignore_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, int position) {
        final String packageName = apps.get(position).getPackageName();
        // An app uninstalled since loading throws NameNotFoundException; the icon is then cleared,
        // so a recycled holder does not keep the previous app's icon.
        try {
            PackageManager packageManager = holder.itemView.getContext().getPackageManager();
            holder.icon.setImageDrawable(packageManager.getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            holder.icon.setImageDrawable(null);
        }
        holder.name.setText(apps.get(position).getLabel());
        // Set on every bind because holders are recycled; otherwise a previous row's check state
        // would show.
        holder.checkBox.setChecked(ignored.contains(packageName));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove returns true only if the package was ignored, which gives checked false.
                // Otherwise checked is true and the package is added. For example, for an
                // unignored app, remove returns false, checked becomes true and the name goes into
                // the set.
                boolean checked = !ignored.remove(packageName);
                if (checked) {
                    ignored.add(packageName);
                }
                holder.checkBox.setChecked(checked);
                listener.onCheckedChanged(packageName, checked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
