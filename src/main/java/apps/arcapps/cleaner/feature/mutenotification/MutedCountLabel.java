package apps.arcapps.cleaner.feature.mutenotification;

import android.content.res.Resources;

import apps.arcapps.cleaner.R;

/**
 * The date label above a group of muted notifications: count is how many days ago they were
 * posted (0 today, 1 yesterday, ...), text is what the label shows.
 */
public class MutedCountLabel {
    public final int count;
    public final String text;

    public MutedCountLabel(int count, Resources resources) {
        this.count = count;
        if (count == 0) {
            text = resources.getString(R.string.today);
        } else if (count == 1) {
            text = resources.getString(R.string.yesterday);
        } else {
            text = resources.getString(R.string.n_days_ago, count);
        }
    }
}
