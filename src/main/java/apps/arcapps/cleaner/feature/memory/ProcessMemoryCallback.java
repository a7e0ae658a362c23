package apps.arcapps.cleaner.feature.memory;

/**
 * Formats a row's memory size (kilobytes) the way the memory screen shows sizes.
 */
class ProcessMemoryCallback implements ProcessInfoAdapter.MemoryFormatter {
    final MemoryActivity activity;

    ProcessMemoryCallback(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public String formatMemory(long kilobytes) {
        // Rows hold kilobytes, so they are scaled to bytes: 512 becomes 524288 before formatting.
        return androidx.core.app.CommonUtils.formatSize(activity, kilobytes * 1024);
    }
}
