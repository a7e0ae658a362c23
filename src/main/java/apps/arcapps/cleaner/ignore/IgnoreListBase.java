/*
 * Base for a persisted package ignore list with change listeners. Reads go straight to the
 * IgnoreStore. updatePackages saves first and then calls each registered listener in order,
 * passing the same collection it saved.
 */
package apps.arcapps.cleaner.ignore;

import java.util.ArrayList;
import java.util.Collection;

public abstract class IgnoreListBase {
    private final ArrayList<IgnoreListener> listeners = new ArrayList<>();
    private final IgnoreStore store;

    protected IgnoreListBase(IgnoreStore store) {
        this.store = store;
    }

    public Collection<String> getPackages() {
        return this.store.loadPackages();
    }

    public final void removeListener(IgnoreListener listener) {
        this.listeners.remove(listener);
    }

    public void updatePackages(Collection<String> pkgs) {
        this.store.savePackages(pkgs);
        // Size is re-read on every pass, so a listener added during notification is also called.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onPackagesChanged(pkgs);
        }
    }

    public final void addListener(IgnoreListener listener) {
        this.listeners.add(listener);
    }

    public interface IgnoreListener {
        void onPackagesChanged(Collection<String> packages);
    }
}
