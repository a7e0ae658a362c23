package apps.arcapps.cleaner.feature.mutenotification;

import android.content.res.Resources;

import apps.arcapps.cleaner.R;

/**
 * The date label above a group of muted notifications: daysAgo is how many days ago they were
 * posted (0 today, 1 yesterday, ...), text is what the label shows.
 */
public class MutedDateLabel {
    public final int daysAgo;
    public final String text;

    public MutedDateLabel(int daysAgo, Resources resources) {
        this.daysAgo = daysAgo;
        if (daysAgo == 0) {
            text = resources.getString(R.string.today);
        } else if (daysAgo == 1) {
            text = resources.getString(R.string.yesterday);
        } else {
            // Any other value, negatives included, uses the counted form: 3 gives the n_days_ago
            // text with 3.
            text = resources.getString(R.string.n_days_ago, daysAgo);
        }
    }
}
