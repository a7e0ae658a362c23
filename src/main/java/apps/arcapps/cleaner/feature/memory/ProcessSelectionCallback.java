package apps.arcapps.cleaner.feature.memory;

/**
 * Keeps the selected memory, the app count and their texts in step with a row's check mark.
 */
class ProcessSelectionCallback implements ProcessInfoAdapter.SelectionListener {
    final MemoryActivity activity;

    ProcessSelectionCallback(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(ProcessInfo process) {
        // check already holds the new state, so true adds the row's memory and false subtracts it.
        if (process.check) {
            activity.selectedMemory += process.memory;
            ++activity.runningCount;
        } else {
            activity.selectedMemory -= process.memory;
            --activity.runningCount;
        }
        activity.updateSummaryTexts();
        activity.updateBoostButtonText();
    }
}
