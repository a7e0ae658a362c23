package apps.arcapps.cleaner.feature.mutenotification;

/**
 * One app in the quiet-notification app list: its package, the name shown and sorted by, the uri
 * of its icon (label), and whether its notifications are muted.
 */
public class MutedAppEntry {
    public final String packageName;
    public final String sortName;
    public final String label;
    private boolean muted;

    public MutedAppEntry(String packageName, String sortName, String label, boolean muted) {
        this.packageName = packageName;
        this.sortName = sortName;
        this.label = label;
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
