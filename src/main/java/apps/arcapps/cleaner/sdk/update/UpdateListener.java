/*
 * Marker interface without methods; UpdateActivity implements it.
 */
package apps.arcapps.cleaner.sdk.update;

public interface UpdateListener {
}
