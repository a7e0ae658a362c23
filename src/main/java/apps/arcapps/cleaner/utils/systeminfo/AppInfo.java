package apps.arcapps.cleaner.utils.systeminfo;

/**
 * A package running in a process, with that process's pid.
 */
public class AppInfo {
    public final String packageName;
    public final int pid;

    public AppInfo(String packageName, int pid) {
        // Several entries can share one pid when a process holds more than one package.
        this.packageName = packageName;
        this.pid = pid;
    }
}
