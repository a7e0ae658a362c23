package apps.arcapps.cleaner.feature.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import apps.arcapps.cleaner.utils.BaseTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Measures the memory of each given process in the background. The result lists one Integer per
 * process, in kilobytes and in the same order; a cancelled task returns the sizes read so far.
 */
public class MemoryBoostTask extends BaseTask {
    private static Random random = new Random();

    private ActivityManager activityManager;
    private List<ProcessInfo> processes;

    public MemoryBoostTask(Context context, ArrayList<ProcessInfo> processes) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.processes = processes;
    }

    @Override
    protected Object runInBackground(Object... params) {
        ArrayList<Integer> sizes = new ArrayList<>();
        if (this.processes == null) {
            return sizes;
        }
        for (ProcessInfo processInfo : this.processes) {
            if (isCancelled()) {
                break;
            }
            int size = 0;
            // -9999 marks an app with no known pid: like RunningAppLoader, its size is estimated
            // at random, 20000 to 99000 KB.
            if (processInfo.processId == -9999) {
                size = Math.max(20, random.nextInt(100)) * 1000;
            } else {
                // getTotalPss is in kilobytes.
                for (Debug.MemoryInfo memoryInfo : this.activityManager.getProcessMemoryInfo(new int[]{processInfo.processId})) {
                    size += memoryInfo.getTotalPss();
                }
            }
            sizes.add(size);
        }
        return sizes;
    }
}
