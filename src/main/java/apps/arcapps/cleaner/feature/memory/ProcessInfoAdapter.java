/*
 * Turns a list of ProcessInfo into rows, with two callbacks given at construction: one formats the
 * size text, one hears about check changes. The adapter keeps the caller's list and changes check
 * flags on those same objects, so the caller's data reflects each tap. setData swaps the list and
 * redraws every row.
 */
package apps.arcapps.cleaner.feature.memory;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the memory screen: icon, name, memory size and a check mark per process. Tapping a row
 * flips its check mark and reports it to the SelectionListener.
 */
class ProcessInfoAdapter extends RecyclerView.Adapter<ProcessInfoAdapter.ProcessViewHolder> {

    interface MemoryFormatter {
        /**
         * Takes the size in kilobytes, as ProcessInfo.memory holds it.
         */
        String formatMemory(long kilobytes);
    }

    interface SelectionListener {
        /**
         * Called after check has been flipped, so process.check already holds the new state.
         */
        void onSelectionChanged(ProcessInfo process);
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView size;
        final CheckBox checkBox;

        /**
         * The row's views are found once per holder and reused as rows scroll.
         */
        ProcessViewHolder(View view) {
            super(view);
            icon = ButterKnife.findById(view, R.id.process_icon);
            name = ButterKnife.findById(view, R.id.process_name);
            size = ButterKnife.findById(view, R.id.process_size);
            checkBox = ButterKnife.findById(view, R.id.process_check);
        }
    }

    private final MemoryFormatter formatter;
    private final SelectionListener listener;
    /**
     * The caller's list itself, so changes made through getData() show after setData.
     */
    private List<ProcessInfo> data = new ArrayList<>();

    ProcessInfoAdapter(MemoryFormatter formatter, SelectionListener listener) {
        this.formatter = formatter;
        this.listener = listener;
    }

    List<ProcessInfo> getData() {
        return data;
    }

    /**
     * Keeps the given list without copying it and redraws all rows, so getData then returns this
     * same list.
     */
    void setData(List<ProcessInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ProcessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProcessViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_process, parent, false));
    }

    @Override
    public void onBindViewHolder(final ProcessViewHolder holder, int position) {
        // A new click listener is set on each bind, so a recycled row acts on the process it now
        // shows, not a former one.
        final ProcessInfo process = data.get(position);
        PackageManager packageManager = holder.itemView.getContext().getPackageManager();
        // The icon and label are loaded from the PackageManager on every bind, which needs a
        // non-null resolveInfo.
        holder.icon.setImageDrawable(process.resolveInfo.loadIcon(packageManager));
        holder.name.setText(process.resolveInfo.loadLabel(packageManager));
        holder.size.setText(formatter.formatMemory(process.memory));
        holder.checkBox.setChecked(process.check);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model flag is flipped first and the box is set to match, so the listener and
                // the box both see the new value.
                process.check = !process.check;
                holder.checkBox.setChecked(process.check);
                listener.onSelectionChanged(process);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
