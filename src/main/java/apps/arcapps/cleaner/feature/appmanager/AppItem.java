/*
 * Description of one installed app for the app manager, built from repository items with the icon
 * URI resolved through PackageManager. Only the selection flag can change after construction, and
 * a size of -1 means unknown. withSize makes a copy with a new size instead of changing this one.
 */
package apps.arcapps.cleaner.feature.appmanager;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import apps.arcapps.cleaner.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppItem {

    public final String packageName;
    public final String name;
    public final long firstInstallTime;
    public final String iconUri;
    public final long size;
    public final boolean enabled;
    /**
     * Not set by the constructor, toString or withSize, so every new or copied item starts
     * unselected.
     */
    private boolean selected;

    public AppItem(String packageName, String name, boolean enabled, long firstInstallTime, long size, String iconUri) {
        this.packageName = packageName;
        this.name = name;
        this.enabled = enabled;
        this.firstInstallTime = firstInstallTime;
        this.size = size;
        this.iconUri = iconUri;
    }

    public boolean hasSize() {
        return size != -1;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return AppItem.class.getName()
                + "[packageName=" + packageName
                + ", name=" + name
                + ", firstInstallTime=" + firstInstallTime
                + ", iconUri=" + iconUri
                + ", size=" + size
                + ", enabled=" + enabled + "]";
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * An item with size -1 passed with 2048 gives a new item of size 2048 with the other values
     * kept, and the original stays unchanged.
     */
    public static AppItem withSize(@NonNull AppItem item, long size) {
        return new AppItem(item.packageName, item.name, item.enabled, item.firstInstallTime, size, item.iconUri);
    }

    @NonNull
    public static AppItem fromRepo(@NonNull apps.arcapps.cleaner.data.repo.AppItem repoItem, PackageManager pm) {
        return new AppItem(repoItem.getPackageName(), repoItem.getLabel(), repoItem.isEnabled(),
                repoItem.getFirstInstallTime(), repoItem.getSize(), AppUtils.getIconUri(pm, repoItem.getPackageName()));
    }

    public static List<AppItem> fromRepoList(@NonNull List<apps.arcapps.cleaner.data.repo.AppItem> repoItems, PackageManager pm) {
        // Presized to the input count; the output keeps the repository order, one item per entry.
        List<AppItem> result = new ArrayList<>(repoItems.size());
        for (apps.arcapps.cleaner.data.repo.AppItem repoItem : repoItems) {
            result.add(fromRepo(repoItem, pm));
        }
        return result;
    }
}
