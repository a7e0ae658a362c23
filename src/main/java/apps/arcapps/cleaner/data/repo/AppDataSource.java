package apps.arcapps.cleaner.data.repo;

/**
 * Marker type, implemented by AppDatabase.
 */
public interface AppDataSource {


}
