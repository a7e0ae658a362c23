package apps.arcapps.cleaner.feature.history.clipboard;

/**
 * Has no methods.
 */
public interface ClipboardOperations {

}
