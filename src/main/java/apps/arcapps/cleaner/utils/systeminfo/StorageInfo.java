package apps.arcapps.cleaner.utils.systeminfo;

/**
 * One cache file found on storage, by its size in bytes.
 */
public class StorageInfo {
    /**
     * A file missing when read gives 0, as File.length does.
     */
    public final long size;

    public StorageInfo(long size) {
        this.size = size;
    }
}
