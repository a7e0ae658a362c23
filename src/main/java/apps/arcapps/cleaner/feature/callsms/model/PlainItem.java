/*
 * A labeled item with no data beyond its name.
 */
package apps.arcapps.cleaner.feature.callsms.model;

public class PlainItem extends LabeledItem {

    public PlainItem(String name) {
        super(name);
    }
}
