package apps.arcapps.cleaner.feature.memory;

import android.app.ActivityManager;
import android.content.Context;

import apps.arcapps.cleaner.feature.powerboost.RunningAppLoader;
import apps.arcapps.cleaner.utils.BaseTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures the memory of each given process in the background. The result lists one Integer per
 * process, in kilobytes and in the same order; a cancelled task returns the sizes read so far.
 */
public class MemoryBoostTask extends BaseTask {
    private ActivityManager activityManager;
    private List<ProcessInfo> processes;

    public MemoryBoostTask(Context context, ArrayList<ProcessInfo> processes) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.processes = processes;
    }

    @Override
    protected Object runInBackground(Object... params) {
        ArrayList<Integer> sizes = new ArrayList<>();
        // A null list gives an empty result, not null, so the caller can still read its size.
        if (this.processes == null) {
            return sizes;
        }
        for (ProcessInfo processInfo : this.processes) {
            // Checked before each process, so a cancel stops between measurements and leaves fewer
            // sizes than processes.
            if (isCancelled()) {
                break;
            }
            // -9999 marks an app with no known pid, whose size is estimated at random.
            sizes.add((int) (RunningAppLoader.getProcessMemoryBytes(processInfo.processId, this.activityManager) / 1024));
        }
        return sizes;
    }
}
