package apps.arcapps.cleaner.feature.memory;

import android.content.pm.ResolveInfo;

/**
 * An app offered for boosting: its process id (-9999 when none is known), its name, the first
 * activity found for its package, its memory in kilobytes and whether it is checked for closing.
 */
public class ProcessInfo {
    public int processId;
    public String processName;
    public ResolveInfo resolveInfo;
    /**
     * Kilobytes; zero until a measured size is copied in.
     */
    public long memory;
    /**
     * Every app starts checked, so it counts toward the selected memory unless unchecked later.
     */
    public boolean check = true;

    public ProcessInfo(int processId, String processName, ResolveInfo resolveInfo) {
        this.processId = processId;
        this.processName = processName;
        this.resolveInfo = resolveInfo;
    }
}
