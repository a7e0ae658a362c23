/*
 * Holds one APK file's name, path, package, modification time and size, plus an icon, an installed
 * flag and a checked flag that are set after construction.
 */
package apps.arcapps.cleaner.feature.appmanager;

import android.graphics.drawable.Drawable;

public final class ApkItem {

    public final String name;
    public final String path;
    public final String packageName;
    public final long lastModified;
    /**
     * A value of -1 marks an unknown size; hasSize checks for it, and ApkSizeComparator orders
     * such items apart.
     */
    public final long size;
    private Drawable icon;
    private boolean installed;
    private boolean checked;
    public ApkItem(String src, String name, String path, String packageName, long lastModified, long size) {
        this.name = name;
        this.path = path;
        this.packageName = packageName;
        this.lastModified = lastModified;
        this.size = size;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public boolean hasSize() {
        return this.size != -1;
    }

    public boolean isInstalled() {
        return this.installed;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }
}
