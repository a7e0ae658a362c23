/*
 * Cannot be instantiated from outside itself; AppItem's constructor takes one, and Builder passes
 * null.
 */
package apps.arcapps.cleaner.data.repo;

class AccessMarker {
    private AccessMarker() {
    }
}
