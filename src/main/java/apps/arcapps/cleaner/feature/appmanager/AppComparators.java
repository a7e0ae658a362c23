/*
 * Comparators for sorting AppItem lists by case-insensitive name, by first install time newest
 * first, or by size largest first.
 */
package apps.arcapps.cleaner.feature.appmanager;

import java.util.Comparator;

public class AppComparators {

    private static final Comparator<AppItem> defaultComparator = new AppNameComparator();

    public static class AppNameComparator implements Comparator<AppItem> {
        @Override
        public int compare(AppItem app1, AppItem app2) {
            return app1.name.compareToIgnoreCase(app2.name);
        }
    }

    public static class AppDateComparator implements Comparator<AppItem> {
        @Override
        public int compare(AppItem app1, AppItem app2) {
            // The swapped arguments give descending order, so the most recently installed app
            // comes first.
            return Double.compare(app2.firstInstallTime, app1.firstInstallTime);
        }
    }

    /**
     * Unlike the APK sort, items with an unknown size (-1) go after sized ones.
     */
    public static class AppSizeComparator implements Comparator<AppItem> {
        @Override
        public int compare(AppItem app1, AppItem app2) {
            if (!app1.hasSize() && app2.hasSize()) {
                return 1;
            } else if (!app2.hasSize() && app1.hasSize()) {
                return -1;
            } else if (!app1.hasSize() || !app2.hasSize()) {
                // Only reached when neither item has a size; both then sort by name.
                return defaultComparator.compare(app1, app2);
            } else {
                // For sizes 50 and 20, Long.compare(20, 50) = -1 keeps the 50 item first.
                return Long.compare(app2.size, app1.size);
            }
        }
    }
}
