/*
 * Carries one ad's display data and its click action. The loader and helper in this package fill
 * its package-private fields directly and set the public callback, and callers read the data back
 * through the getters. show only records an event named "<tag>_show" under the "adcli_bg"
 * category.
 */
package apps.arcapps.cleaner.ad.defaults;

import android.graphics.Bitmap;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.analytics.Analytics;

public class AdInfo {
    String action;
    Bitmap bitmap;
    String description;
    public AdClickListener callback;
    int iconResId;
    String imageUrl;
    String packageName;
    String tag;
    String title;
    String type;

    public interface AdClickListener {
        void onClick();
    }

    public AdInfo() {
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public String getTitle() {
        return this.title;
    }

    public void show() {
        Analytics.logEventInContext(App.getInstance(), "adcli_bg", this.tag + "_show");
    }

    public AdInfo(int id, String tag, String packageName, int iconResId) {
        this.tag = tag;
        this.packageName = packageName;
        this.iconResId = iconResId;
    }
}
