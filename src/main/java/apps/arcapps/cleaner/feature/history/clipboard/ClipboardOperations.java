package apps.arcapps.cleaner.feature.history.clipboard;

/**
 * Has no methods. Callers cast to ClipboardHelper to use it.
 */
public interface ClipboardOperations {

}
