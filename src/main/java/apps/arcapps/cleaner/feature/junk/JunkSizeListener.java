package apps.arcapps.cleaner.feature.junk;

// Receiver of the cache sizes computed by PackageSizeTask.
public interface JunkSizeListener {
}
