package apps.arcapps.cleaner.data.repo;

/**
 * Marker type; callers cast it to AppDatabase to reach its queries.
 */
public interface AppDataSource {


}
