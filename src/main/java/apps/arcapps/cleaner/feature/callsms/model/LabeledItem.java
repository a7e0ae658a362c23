/*
 * Base for list items whose only data is a display name fixed at construction.
 */
package apps.arcapps.cleaner.feature.callsms.model;

public class LabeledItem {

    private final String name;

    public LabeledItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
