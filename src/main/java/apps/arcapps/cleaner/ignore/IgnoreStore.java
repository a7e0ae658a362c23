/*
 * Storage contract for ignore lists; loadPackages returns null when nothing is stored.
 */
package apps.arcapps.cleaner.ignore;

import java.util.Collection;

interface IgnoreStore {
    Collection<String> loadPackages();

    void savePackages(Collection<String> packages);
}
