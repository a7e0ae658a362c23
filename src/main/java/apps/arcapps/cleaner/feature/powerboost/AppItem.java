/*
 * Wraps an AppInfo record with a byte size and a selection flag that can change. The list adapter
 * flips the flag when a row is tapped, and the selected items are the ones handed on to be
 * stopped.
 */
package apps.arcapps.cleaner.feature.powerboost;

import apps.arcapps.cleaner.model.AppInfo;

public final class AppItem {

    private final AppInfo model;
    private final long sizeBytes;
    /**
     * New items start selected, so every app counts as chosen until the user unchecks it.
     */
    private boolean selected = true;

    public AppItem(AppInfo model, long sizeBytes) {
        this.model = model;
        this.sizeBytes = sizeBytes;
    }

    public String getAppName() {
        return model.appName;
    }

    public String getPackageName() {
        return model.packageName;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void toggleSelected() {
        selected = !selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
