package apps.arcapps.cleaner.feature.junk;

import apps.arcapps.cleaner.feature.junk.model.JunkItem;

// Receiver of the cache sizes computed by PackageSizeTask.
public interface JunkSizeListener {
    void onSizeCalculated(JunkItem junkItem);
}
