/*
 * Memory and power boost ignore list screen: IgnoreActivityBase edits RepoExcludedPackages here,
 * the list that SettingsFragment's ignore summary listens to.
 */
package apps.arcapps.cleaner.feature.whitelist.ui;

import android.content.Context;
import android.content.Intent;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ignore.IgnoreListBase;
import apps.arcapps.cleaner.ignore.RepoExcludedPackages;

/**
 * Edits the ignore list of memory and power boost.
 */
public class MemoryIgnoreActivity extends IgnoreActivityBase {

    /**
     * Adds no intent flags, so the caller should pass an activity context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MemoryIgnoreActivity.class));
    }

    @Override
    protected IgnoreListBase getIgnoreList() {
        return RepoExcludedPackages.getInstance(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.title_activity_memory_ignore;
    }
}
