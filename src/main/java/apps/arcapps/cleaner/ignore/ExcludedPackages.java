/*
 * Singleton for the junk ignore list. getPackages returns the stored set, or, when none exists
 * yet, seeds it with three fixed package names. It saves that default and notifies listeners
 * through updatePackages before returning it.
 */
package apps.arcapps.cleaner.ignore;

import android.content.Context;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class ExcludedPackages extends IgnoreListBase {
    private static final String[] PACKAGE_NAMES = {"com.cylerex.cleaner", "apps.arcapaps.cleaner", "com.arcapps.battery"};
    private static ExcludedPackages instance;
    private Context context;

    private ExcludedPackages(Context context) {
        super(new JunkIgnoreStore());
        this.context = context.getApplicationContext();
    }

    public static ExcludedPackages getInstance(Context context) {
        // The context argument matters only on the first call; later calls return the existing
        // instance.
        if (instance == null) {
            instance = new ExcludedPackages(context);
        }
        return instance;
    }

    @Override
    public Collection<String> getPackages() {
        Collection<String> packages = super.getPackages();
        // A saved empty set is non-null, so it is returned as is and the defaults are not
        // restored.
        if (packages != null) {
            return packages;
        }
        Set<String> set = new HashSet<>(PACKAGE_NAMES.length);
        set.addAll(Arrays.asList(PACKAGE_NAMES));
        updatePackages(set);
        return set;
    }
}
