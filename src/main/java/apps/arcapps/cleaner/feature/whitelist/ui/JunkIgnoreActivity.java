/*
 * Junk cleaner's ignore list screen: IgnoreActivityBase edits ExcludedPackages here, and
 * SettingsFragment's junk ignore summary listens to that list.
 */
package apps.arcapps.cleaner.feature.whitelist.ui;

import android.content.Context;
import android.content.Intent;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ignore.ExcludedPackages;
import apps.arcapps.cleaner.ignore.IgnoreListBase;

/**
 * Edits the ignore list of the junk cleaner.
 */
public class JunkIgnoreActivity extends IgnoreActivityBase {

    /**
     * Adds no intent flags, so the caller should pass an activity context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, JunkIgnoreActivity.class));
    }

    @Override
    protected IgnoreListBase getIgnoreList() {
        return ExcludedPackages.getInstance(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.title_activity_junk_ignore;
    }
}
