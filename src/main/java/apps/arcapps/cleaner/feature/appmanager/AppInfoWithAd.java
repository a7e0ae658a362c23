/*
 * Adds an ad slot and a thumbnail bitmap to the AppInfo fields.
 */
package apps.arcapps.cleaner.feature.appmanager;

import android.graphics.Bitmap;

import apps.arcapps.cleaner.ad.AdSlot;

public class AppInfoWithAd extends AppInfo {
    public AdSlot ad;
    public Bitmap thumbnail;
}
