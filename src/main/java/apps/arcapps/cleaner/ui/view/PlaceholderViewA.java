/*
 * Empty package-private class with no fields or methods.
 */
package apps.arcapps.cleaner.ui.view;

class PlaceholderViewA {
}
