/*
 * Callbacks AppDatabase invokes on the writing thread after it inserts, updates or deletes an app
 * row.
 */
package apps.arcapps.cleaner.data.repo;

public interface AppListener {

    void onAppRemoved(String packageName);

    void onAppUpdated(AppItem appItem);

    void onAppInserted(AppItem appItem);
}
