package apps.arcapps.cleaner.feature.mutenotification;

/**
 * One app in the quiet-notification app list: its package, the name shown and sorted by, the uri
 * of its icon, and whether its notifications are muted.
 */
public class MutedAppEntry {
    public final String packageName;
    public final String label;
    public final String iconUri;
    /**
     * The only mutable field; the list toggles it while the others stay fixed.
     */
    private boolean muted;

    public MutedAppEntry(String packageName, String label, String iconUri, boolean muted) {
        this.packageName = packageName;
        this.label = label;
        this.iconUri = iconUri;
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Changes only this entry; the stored settings are not updated here.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
