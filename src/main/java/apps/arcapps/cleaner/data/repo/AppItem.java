/*
 * Holds one installed app's record. Package name, label and group are fixed at construction, while
 * size, enabled state and first install time go through package-private setters, so only code in
 * this package, such as the Builder, can change them.
 */
package apps.arcapps.cleaner.data.repo;

public class AppItem {

    private final String packageName;
    private final String label;
    private long size;
    private long firstInstallTime;
    private boolean enabled;
    private final AppGroup group;

    /**
     * The marker argument is not kept.
     */
    AppItem(String packageName, String label, AppGroup group, AccessMarker marker) {
        this.label = label;
        this.packageName = packageName;
        this.group = group;
    }

    public AppGroup getGroup() {
        return group;
    }

    public String getLabel() {
        return label;
    }

    public long getSize() {
        return size;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void setFirstInstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    void setSize(long size) {
        this.size = size;
    }

    /**
     * Wraps one AppItem created up front. build returns that same object each time, so with-calls
     * made after build still change the returned item.
     */
    public static class Builder {

        private AppItem appItem;

        public Builder(String packageName, String label, AppGroup group) {
            appItem = new AppItem(packageName, label, group, null);
        }

        public Builder withEnabled(boolean enabled) {
            appItem.setEnabled(enabled);
            return this;
        }

        public Builder withFirstInstallTime(long firstInstallTime) {
            appItem.setFirstInstallTime(firstInstallTime);
            return this;
        }

        public Builder withSize(long size) {
            appItem.setSize(size);
            return this;
        }

        public AppItem build() {
            return appItem;
        }
    }
}
