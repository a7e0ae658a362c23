/*
 * One call log row ready for display: row id, cached name, number, preformatted date and time, and
 * an icon resource. The selection flag is the only field that can change.
 */
package apps.arcapps.cleaner.feature.callsms.model;

public final class CallLogEntry {

    private final long callId;
    private final String name, number, date, time;

    private boolean selected = false;

    /**
     * Holds the drawable id from CallSmsManager.iconForType, not the raw call type, and is 0 when
     * no icon applies.
     */
    private final int type;

    /**
     * The type argument comes before time.
     */
    public CallLogEntry(long callId, String name, String number, String date, int type, String time) {
        this.callId = callId;
        this.name = name;
        this.number = number;
        this.date = date;
        this.type = type;
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public long getCallId() {
        return callId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
