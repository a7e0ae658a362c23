package apps.arcapps.cleaner.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/*
 * Simple implementation of {@link android.widget.BaseAdapter} backed by
 * an ArrayList.
 * 
 * Parametrize a subclass specifying the type of elements that will
 * be used on the BaseListAdapter<E>.
 */
public abstract class BaseListAdapter<E> extends BaseAdapter {
	protected ArrayList<E> items = new ArrayList<E>();
	protected LayoutInflater inflater;

	/**
	 * A null context leaves inflater null, and a null list starts the adapter empty; the given
	 * list is copied, not kept.
	 */
	protected BaseListAdapter(Context c, ArrayList<E> initialItems) {
		if (c != null)
			inflater = LayoutInflater.from(c);
		if (initialItems != null)
			items.addAll(initialItems);
	}

	public ArrayList<E> getItems() {
		// Returns a copy, so callers changing it do not alter the adapter's data.
		return new ArrayList<E>(items);
	}

	/**
	 * @return Number of accessible elements in the underlying data set.
	 */
	public int getCount() {
		return (items == null) ? 0 : items.size();
	}

	/**
	 * Get the data item associated with the specified position in the data set.
	 * @param position Position of the item whose data we want within the adapter's data set.
	 * @return The data at the specified position.
	 */
 	public E getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
		return items.get(position);
	}

	/**
	 * A null list is ignored and keeps the current items; any other list replaces them and redraws
	 * the views.
	 */
	public void setItems(ArrayList<E> nitems) {
		if (nitems != null) {
			items.clear();
			items.addAll(nitems);
			@SuppressWarnings("unused")
			int count = items.size();
			notifyDataSetChanged();
		}
	}
}
