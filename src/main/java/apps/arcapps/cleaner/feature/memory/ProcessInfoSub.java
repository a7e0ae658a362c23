package apps.arcapps.cleaner.feature.memory;

import java.io.Serializable;

/**
 * The part of a process that is stored and passed between screens: its name, pid, whether it is
 * on the whitelist and whether it is checked for closing.
 */
public class ProcessInfoSub implements Serializable {
    /**
     * The class is Serializable, so changing these fields changes the form that is stored and read
     * back.
     */
    public String processName;
    public int pid;
    public boolean whiteList;
    public boolean check;
}
