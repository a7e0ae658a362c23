/*
 * Holds the single callback type through which asynchronously loaded app lists are delivered.
 */
package apps.arcapps.cleaner.data.repo;

import java.util.List;

public interface AppsCallbacks {

    interface AppsCallback {

        void onLoaded(List<AppItem> apps);
    }

}
