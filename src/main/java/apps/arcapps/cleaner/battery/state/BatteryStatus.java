package apps.arcapps.cleaner.battery.state;

/**
 * Time left until the battery is full, in whole hours plus minutes.
 */
public class BatteryStatus {
    private int hours;
    private int minutes;

    public int getHours() {
        return hours;
    }

    /**
     * Not range checked: minutes above 59 stay as given and are not carried into hours.
     */
    public void setHour(int hours) {
        this.hours = hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinute(int minutes) {
        this.minutes = minutes;
    }
}
