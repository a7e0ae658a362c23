/*
 * Singleton for the boost ignore list. When nothing is stored yet, getPackages builds a default
 * from every system app's package name reported by AppRepository plus three fixed names. It saves
 * that default through updatePackages, which also notifies listeners, and returns it. Once a value
 * is saved, even an empty set, it is returned unchanged.
 */
package apps.arcapps.cleaner.ignore;

import android.content.Context;

import apps.arcapps.cleaner.data.repo.AppItem;
import apps.arcapps.cleaner.data.repo.AppRepository;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RepoExcludedPackages extends IgnoreListBase {
    private static final String[] PACKAGE_NAMES = {"com.cylerex.cleaner", "apps.arcapaps.cleaner", "com.arcapps.battery"};
    private static RepoExcludedPackages instance;
    private Context context;

    private RepoExcludedPackages(Context context) {
        super(new BoostIgnoreStore());
        this.context = context.getApplicationContext();
    }

    public static RepoExcludedPackages getInstance(Context context) {
        if (instance == null) {
            instance = new RepoExcludedPackages(context);
        }
        return instance;
    }

    @Override
    public Collection<String> getPackages() {
        Collection<String> packages = super.getPackages();
        if (packages != null) {
            return packages;
        }
        List<AppItem> systemApps = AppRepository.getInstance(this.context).getSystemApps();
        // Capacity is the sum of both sources; a fixed name that is also a system app is kept only
        // once by the set.
        Set<String> set = new HashSet<>(systemApps.size() + PACKAGE_NAMES.length);
        for (AppItem item : systemApps) {
            set.add(item.getPackageName());
        }
        set.addAll(Arrays.asList(PACKAGE_NAMES));
        updatePackages(set);
        return set;
    }
}
