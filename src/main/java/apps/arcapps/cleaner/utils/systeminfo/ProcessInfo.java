package apps.arcapps.cleaner.utils.systeminfo;

/**
 * A running process by its name and pid.
 */
public class ProcessInfo {
    public final String processName;
    public final int pid;

    public ProcessInfo(String processName, int pid) {
        // Holds the values from when the list was read.
        this.processName = processName;
        this.pid = pid;
    }
}
