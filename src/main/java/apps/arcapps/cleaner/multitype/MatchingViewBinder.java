package apps.arcapps.cleaner.multitype;

/**
 * MatchingViewBinder can bind the data items it matches with a ViewHolder.
 */
public interface MatchingViewBinder<T> extends ViewBinder<T> {

    /**
     * Called by getItemViewType for items whose exact class has no TypeViewBinder.
     */
    boolean matches(Object item);
}
