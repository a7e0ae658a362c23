package apps.arcapps.cleaner.multitype;

/**
 * TypeViewBinder can bind data item with a ViewHolder.
 */
public interface TypeViewBinder<T> extends ViewBinder<T> {

    /**
     * Get supported types for this binder.
     *
     * @return The classes this binder can handle.
     */
    Class<? extends T>[] getSupportedTypes();
}
