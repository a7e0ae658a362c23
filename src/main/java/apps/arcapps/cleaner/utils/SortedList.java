/*
 * Keeps a private copy of items in comparator order. add finds a slot by linear scan, and
 * removeAt, setComparator and replaceAll change the list by index or as a whole. Each change is
 * reported to the one optional listener: single inserts and removals give their position, and
 * re-sorts give onChanged.
 */
package apps.arcapps.cleaner.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A list that keeps its items in the order of a comparator and notifies a {@link Listener}
 * of insertions, removals and reorderings.
 */
public final  class SortedList<Item>{

    private final ArrayList<Item> items;

    public interface Listener
    {
        void onInserted(int position);

        void onChanged();

        void onRemoved(int position);
    }

    public SortedList(List<Item> list, Comparator<Item> comparator)
    {
        if(list==null||comparator==null)
            throw new IllegalArgumentException("null arguments not supported");

        mComparator=comparator;
        // The given list is copied, so later changes to the caller's list are not seen here.
        items = new ArrayList<>(list);
        Collections.sort(items,comparator);

    }

    private Listener mListener;


    private Comparator<Item> mComparator;


    public void setListener(Listener listener)
    {
        mListener=listener;
    }


    /**
     * Returns the same index; throws IndexOutOfBoundsException when position is out of range.
     */
    public int removeAt(int position)
    {
        items.remove(position);
        if(mListener!=null)
            mListener.onRemoved(position);
        return position;
    }

    public void setComparator(Comparator<Item> comparator)
    {
        mComparator=comparator;

        Collections.sort(items,comparator);
        if(mListener!=null)
            mListener.onChanged();
    }


    public Item get(int position){
        return items.get(position);
    }

    public int add(Item item)
    {
        int position = 0;
        // The scan stops at the first item that the new one sorts before or equals, so a duplicate
        // goes ahead of its equals: adding 3 to [1, 3, 5] returns position 1. On an empty list, or
        // for an item larger than all the others, the position is size().
        for (; position < items.size(); ++position)
        {
            if (mComparator.compare(item, items.get(position)) <= 0)
            {
                break;
            }
        }

        items.add(position,item);
        if(mListener!=null)
            mListener.onInserted(position);
        return position;
    }


    public void replaceAll(Collection<? extends Item> coll)
    {
        // The list is emptied before the copy, so if addAll throws, the old contents are already
        // gone.
        items.clear();
        items.addAll(coll);
        Collections.sort(items,mComparator);
        if(mListener!=null)
            mListener.onChanged();
    }

    public int size(){
        return items.size();
    }
}
