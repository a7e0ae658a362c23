/*
 * Comparators for sorting ApkItem lists by case-insensitive name, by last-modified time newest
 * first, or by size largest first, with unknown sizes handled apart.
 */
package apps.arcapps.cleaner.feature.appmanager;

import java.util.Comparator;

public class ApkComparators {

    private static final Comparator<ApkItem> defaultComparator = new ApkNameComparator();

    public static class ApkNameComparator implements Comparator<ApkItem> {
        @Override
        public int compare(ApkItem app1, ApkItem app2) {
            return app1.name.compareToIgnoreCase(app2.name);
        }
    }

    public static class ApkDateComparator implements Comparator<ApkItem> {
        @Override
        public int compare(ApkItem app1, ApkItem app2) {
            // The arguments are swapped, so the larger timestamp sorts first.
            return Double.compare(app2.lastModified, app1.lastModified);
        }
    }

    /**
     * A size of -1 means unknown.
     */
    public static class ApkSizeComparator implements Comparator<ApkItem> {
        @Override
        public int compare(ApkItem app1, ApkItem app2) {
            if (!app1.hasSize() && app2.hasSize()) {
                // An item without a size sorts before an item with one.
                return -1;
            } else if (!app2.hasSize() && app1.hasSize()) {
                return 1;
            } else if (!app1.hasSize() || !app2.hasSize()) {
                // Only reached when both sizes are unknown, because the branches above catch the
                // mixed cases; such items fall back to name order.
                return defaultComparator.compare(app1, app2);
            } else {
                // Descending: sizes 100 and 300 give Long.compare(300, 100) = 1, so the 300 item
                // comes first.
                return Long.compare(app2.size, app1.size);
            }
        }
    }
}
