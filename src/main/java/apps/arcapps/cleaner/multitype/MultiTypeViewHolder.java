package apps.arcapps.cleaner.multitype;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * MultiTypeViewHolder holds the ViewBinder that created it.
 */
public class MultiTypeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by onCreateViewHolder right after creation; onBindViewHolder dereferences it, so a
     * holder made any other way fails on bind.
     */
    public ViewBinder binder;

    public MultiTypeViewHolder(View itemView) {
        super(itemView);
    }

}
