/*
 * Callback that receives whether a requested permission was granted.
 */
package apps.arcapps.cleaner.feature.junk;

public interface PermissionResultListener {
    void onResult(boolean granted);
}
