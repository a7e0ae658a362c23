/*
 * A named list entry carrying a numeric code, a call or SMS category and a changeable selection
 * flag.
 */
package apps.arcapps.cleaner.feature.callsms.model;

public class CallAndSmsItem extends LabeledItem {

    /**
     * CallSmsManager.toType also returns ALL for call log types it does not recognise.
     */
    public enum Type {
        ALL, OUTGOING, INCOMING, MISSED, SMS_SENT, SMS_RECEIVED, SMS_ERROR, SMS_DRAFT
    }

    /**
     * New items start unselected.
     */
    private boolean selected = false;

    private final Type type;
    private final int code;

    public CallAndSmsItem(int code, String name, Type type) {
        super(name);
        this.code = code;
        this.type = type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCode() {
        return code;
    }

    public Type getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }
}
