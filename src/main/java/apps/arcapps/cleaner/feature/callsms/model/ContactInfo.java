package apps.arcapps.cleaner.feature.callsms.model;

/**
 * One phone number of a contact with its photo thumbnail uri, used to show the contact's photo on
 * call log rows with the same number.
 */
public class ContactInfo {

    private final String number;
    private final String photo;

    /**
     * Both values are stored as given, with no null or format check.
     */
    public ContactInfo(String number, String photo) {
        this.number = number;
        this.photo = photo;
    }

    public String getNumber() {
        return number;
    }

    public String getPhoto() {
        return photo;
    }
}
