/*
 * Mutable holder for one app's label, icon, package name, selection state and gameboostOn value.
 */
package apps.arcapps.cleaner.feature.appmanager;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public String label = null;
    public boolean selected = false;
    public Drawable icon = null;
    public String packageName = null;
    public int gameboostOn = 0;
}
