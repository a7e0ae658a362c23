/*
 * Sort orders for app lists; SortOptionListener stores their names as preference strings.
 */
package apps.arcapps.cleaner.feature.appmanager;

public enum AppSortType {
    SORT_BY_NAME,
    SORT_BY_DATE,
    SORT_BY_SIZE
}
