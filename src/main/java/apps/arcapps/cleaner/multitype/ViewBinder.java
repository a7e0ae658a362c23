package apps.arcapps.cleaner.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * ViewBinder can bind data item with a ViewHolder.
 *
 * @param <T> The data model type.
 */
interface ViewBinder<T> {

    /**
     * The inflater is never null here; the adapter fills it in from the parent when the caller
     * passes none.
     */
    MultiTypeViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater);

    /**
     * The item passed in is one that this binder's class registration or matches check accepted.
     */
    void bindViewHolder(MultiTypeViewHolder holder, @NonNull T item);

}
