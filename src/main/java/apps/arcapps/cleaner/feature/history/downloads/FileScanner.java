package apps.arcapps.cleaner.feature.history.downloads;

interface FileScanner
{
    /**
     * Marker type with no methods; implementers are cast to their concrete class where used.
     */
    public interface ScanCallback {
    }
}
