/*
 * Empty class passed to AdCallback.onAdResult; every shown caller passes null.
 */
package apps.arcapps.cleaner.ad;

public class AdSlot {
}
