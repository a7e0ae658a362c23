package apps.arcapps.cleaner.feature.memory;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures the loaded processes, then fills the memory screen's list: ignored apps unchecked at
 * the end, the others checked and counted into the selected memory.
 */
class ProcessCleanTask extends MemoryBoostTask {
    final MemoryActivity activity;
    final ArrayList<ProcessInfo> processes;

    /**
     * measured goes to the superclass to be sized; processes receives the sizes by index, so both
     * lists must share one order.
     */
    ProcessCleanTask(MemoryActivity activity, Context context, ArrayList<ProcessInfo> measured,
                     ArrayList<ProcessInfo> processes) {
        super(context, measured);
        this.activity = activity;
        this.processes = processes;
    }

    @Override
    protected void onPostResult(Object result) {
        // Sizes come in kilobytes, in the order of the processes.
        List<Integer> sizes = (List<Integer>) result;
        // Bounded by both lists, so after a cancel the unmeasured processes keep their previous
        // memory value.
        for (int i = 0; i < processes.size() && i < sizes.size(); i++) {
            processes.get(i).memory = sizes.get(i);
        }
        activity.markIgnoredProcesses(processes, activity.excludedPackages.getPackages());
        activity.excludedPackages.addListener(activity);
        // Totals are rebuilt from zero over the checked rows, so an earlier run's counts are not
        // added twice.
        activity.selectedMemory = 0;
        activity.runningCount = 0;
        for (int i = 0; i < processes.size(); i++) {
            if (processes.get(i).check) {
                activity.selectedMemory += processes.get(i).memory;
                ++activity.runningCount;
            }
        }
        activity.processAdapter.setData(processes);
        // Visible before the scan animation ends, so its end goes on to reveal the boost button;
        // a list that comes after that end reveals the button itself.
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.animateListAppearance();
        activity.updateSummaryTexts();
        activity.updateBoostButtonText();
        if (activity.scanAnimationEnded) {
            activity.animateBoostButton();
        }
    }
}
