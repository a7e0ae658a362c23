package apps.arcapps.cleaner.feature.suggestions;

/**
 * Card model for an action offered among the suggestions; the package name is what the click
 * handler switches on, not the displayed text.
 */
public final class Action {

    private final String packageName;
    private final String title;
    private final String description;
    /**
     * A drawable or mipmap resource id, such as R.mipmap.ic_suggestion_battery_saver.
     */
    private final int iconResId;

    /**
     * No argument is checked; null values are stored as given.
     */
    public Action(String packageName, String title, String description, int iconResId) {
        this.packageName = packageName;
        this.title = title;
        this.description = description;
        this.iconResId = iconResId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIconResId() {
        return iconResId;
    }
}
